/*
 * Confirms a delete for ActStickerPath4: the stored item leaves stickerView's list, stickerView is
 * invalidated, and the dialog is dismissed.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Yes in the delete dialog: the sticker or text leaves the collage.
 */
class DialogYesListener3 implements View.OnClickListener {
	final ActStickerPath4 activity;
	final Object item;
	final Dialog dialog;

	DialogYesListener3(ActStickerPath4 activity, Object item, Dialog dialog) {
		this.activity = activity;
		this.item = item;
		this.dialog = dialog;
	}

	/**
	 * The order matters: removing before invalidate means the next draw already lacks the item.
	 */
	public void onClick(View v) {
		activity.stickerView.getItems().remove(item);
		activity.stickerView.invalidate();
		dialog.dismiss();
	}
}
