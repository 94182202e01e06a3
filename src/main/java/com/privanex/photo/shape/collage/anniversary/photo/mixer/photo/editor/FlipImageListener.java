/*
 * Mirrors ActStickerPath6's chosen photo left to right, redraws stickerPathView, then closes the
 * dialog.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Flip in the photo dialog: the photo is mirrored left to right.
 */
class FlipImageListener implements View.OnClickListener {
	final ActStickerPath6 activity;
	final Dialog dialog;
	final Object item;

	FlipImageListener(ActStickerPath6 activity, Dialog dialog, Object item) {
		this.activity = activity;
		this.dialog = dialog;
		this.item = item;
	}

	public void onClick(View v) {
		// item must be a StickerItem; any other object makes the cast throw and the dialog stays
		// open.
		StickerItem photo = (StickerItem) item;
		// Assigning the result back is what makes the flip visible on the next draw.
		photo.bitmap = ActStickerPath6.flipBitmap(photo.bitmap, FlipDirection.Aaadis);
		activity.stickerPathView.invalidate();
		dialog.dismiss();
	}
}
