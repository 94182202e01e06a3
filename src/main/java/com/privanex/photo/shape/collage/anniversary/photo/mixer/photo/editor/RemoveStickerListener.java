/*
 * Removes the item given at construction from ActStickerPath7's pathView items and redraws, so the
 * layer disappears at once. The dialog is closed last.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Yes in the delete dialog: the sticker or text leaves the collage.
 */
class RemoveStickerListener implements View.OnClickListener {
	final ActStickerPath7 activity;
	final Object item;
	final Dialog dialog;

	RemoveStickerListener(ActStickerPath7 activity, Object item, Dialog dialog) {
		this.activity = activity;
		this.item = item;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		activity.pathView.getItems().remove(item);
		activity.pathView.invalidate();
		dialog.dismiss();
	}
}
