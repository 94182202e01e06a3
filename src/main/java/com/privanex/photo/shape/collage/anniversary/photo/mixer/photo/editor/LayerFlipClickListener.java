/*
 * Mirrors ActStickerPath0's chosen photo left to right, redraws stickView, then closes the dialog.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Flip in the photo dialog: the photo is mirrored left to right.
 */
class LayerFlipClickListener implements View.OnClickListener {
	final ActStickerPath0 activity;
	final Dialog dialog;
	final Object item;

	LayerFlipClickListener(ActStickerPath0 activity, Dialog dialog, Object item) {
		this.activity = activity;
		this.dialog = dialog;
		this.item = item;
	}

	public void onClick(View v) {
		// item must be a StickerItem; otherwise the cast throws ClassCastException and the dialog
		// stays open.
		StickerItem photo = (StickerItem) item;
		// The new bitmap replaces the old reference, so invalidate draws the flipped one.
		photo.bitmap = ActStickerPath0.flipBitmap(photo.bitmap, FlipDirection.Aaadis);
		activity.stickView.invalidate();
		dialog.dismiss();
	}
}
