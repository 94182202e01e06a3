/*
 * Delete-dialog Yes for ActStickerPath2: the item captured when the dialog was built leaves
 * stickerPathView's list, the view redraws, and the dialog closes.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Yes in the delete dialog: the sticker or text leaves the collage.
 */
class DeleteConfirmClickListener implements View.OnClickListener {
	final ActStickerPath2 activity;
	final Object item;
	final Dialog dialog;

	DeleteConfirmClickListener(ActStickerPath2 activity, Object item, Dialog dialog) {
		this.activity = activity;
		this.item = item;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		activity.stickerPathView.getItems().remove(item);
		// Redrawing after the removal makes the next frame omit the item.
		activity.stickerPathView.invalidate();
		dialog.dismiss();
	}
}
