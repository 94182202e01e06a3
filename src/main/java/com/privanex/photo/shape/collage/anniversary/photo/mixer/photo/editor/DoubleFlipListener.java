/*
 * Swaps the dialog's photo bitmap for what ActStickerPath4.flipBitmap returns, then repaints
 * stickerView and dismisses the dialog.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Flip in the photo dialog: the photo is mirrored left to right.
 */
class DoubleFlipListener implements View.OnClickListener {
	final ActStickerPath4 activity;
	final Dialog dialog;
	final Object item;

	DoubleFlipListener(ActStickerPath4 activity, Dialog dialog, Object item) {
		this.activity = activity;
		this.dialog = dialog;
		this.item = item;
	}

	public void onClick(View v) {
		// Only a StickerItem can be flipped: the cast throws for anything else passed in as the
		// item.
		StickerItem photo = (StickerItem) item;
		photo.bitmap = ActStickerPath4.flipBitmap(photo.bitmap, FlipDirection.Aaadis);
		activity.stickerView.invalidate();
		dialog.dismiss();
	}
}
