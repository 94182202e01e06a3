/*
 * Yes handler for ActStickerPath5's delete dialog: removes the captured item from stickerCanvas's
 * list, then repaints and dismisses.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Yes in the delete dialog: the sticker or text leaves the collage.
 */
class DeleteConfirmListener implements View.OnClickListener {
	final ActStickerPath5 activity;
	final Object item;
	final Dialog dialog;

	DeleteConfirmListener(ActStickerPath5 activity, Object item, Dialog dialog) {
		this.activity = activity;
		this.item = item;
		this.dialog = dialog;
	}

	/**
	 * The item is fixed at construction, so the dialog deletes exactly the item it was opened for,
	 * even if the selection moves meanwhile.
	 */
	public void onClick(View v) {
		activity.stickerCanvas.getItems().remove(item);
		activity.stickerCanvas.invalidate();
		dialog.dismiss();
	}
}
