/*
 * Yes handler for ActStickerPath0: the captured item is removed from stickView's list, stickView
 * is repainted, and the dialog closes.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Yes in the delete dialog: the sticker or text leaves the collage.
 */
class DialogYesListener implements View.OnClickListener {
	final ActStickerPath0 activity;
	final Object item;
	final Dialog dialog;

	DialogYesListener(ActStickerPath0 activity, Object item, Dialog dialog) {
		this.activity = activity;
		this.item = item;
		this.dialog = dialog;
	}

	/**
	 * Removal comes before invalidate so the redraw no longer includes the item.
	 */
	public void onClick(View v) {
		activity.stickView.getItems().remove(item);
		activity.stickView.invalidate();
		dialog.dismiss();
	}
}
