/*
 * Mirrors ActStickerPath8's chosen photo left to right, redraws stickerView, then closes the
 * dialog.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Flip in the photo dialog: the photo is mirrored left to right.
 */
class FlipOptionListener implements View.OnClickListener {
	final ActStickerPath8 activity;
	final Dialog dialog;
	final Object item;

	FlipOptionListener(ActStickerPath8 activity, Dialog dialog, Object item) {
		this.activity = activity;
		this.dialog = dialog;
		this.item = item;
	}

	public void onClick(View v) {
		// The cast needs a StickerItem; anything else throws ClassCastException and the dialog
		// stays open.
		StickerItem photo = (StickerItem) item;
		// The new bitmap replaces the old reference, so invalidate draws the flipped one.
		photo.bitmap = ActStickerPath8.flipBitmap(photo.bitmap, FlipDirection.Aaadis);
		activity.stickerView.invalidate();
		dialog.dismiss();
	}
}
