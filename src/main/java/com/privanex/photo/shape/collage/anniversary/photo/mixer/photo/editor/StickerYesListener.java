/*
 * Removes the item from ActStickerPath8's layer list by equality, redraws and closes the dialog.
 * An item not in the list leaves the collage unchanged, but the dialog still closes.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Yes in the delete dialog: the sticker or text leaves the collage.
 */
class StickerYesListener implements View.OnClickListener {
	final ActStickerPath8 activity;
	final Object item;
	final Dialog dialog;

	StickerYesListener(ActStickerPath8 activity, Object item, Dialog dialog) {
		this.activity = activity;
		this.item = item;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		activity.stickerView.getItems().remove(item);
		activity.stickerView.invalidate();
		dialog.dismiss();
	}
}
