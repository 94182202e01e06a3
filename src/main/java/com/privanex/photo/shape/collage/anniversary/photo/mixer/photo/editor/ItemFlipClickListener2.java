/*
 * Mirrors ActStickerPath9's chosen photo left to right, redraws stickerView, then closes the
 * dialog.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Flip in the photo dialog: the photo is mirrored left to right.
 */
class ItemFlipClickListener2 implements View.OnClickListener {
	final ActStickerPath9 activity;
	final Dialog dialog;
	final Object item;

	ItemFlipClickListener2(ActStickerPath9 activity, Dialog dialog, Object item) {
		this.activity = activity;
		this.dialog = dialog;
		this.item = item;
	}

	public void onClick(View v) {
		// The cast needs a StickerItem; anything else throws and the dialog is never dismissed.
		StickerItem photo = (StickerItem) item;
		// Assigning the result back is what makes the flip visible on the next draw.
		photo.bitmap = ActStickerPath9.flipBitmap(photo.bitmap, FlipDirection.Aaadis);
		activity.stickerView.invalidate();
		dialog.dismiss();
	}
}
