/*
 * Turns the text typed in ActStickerPath6's dialog into a sticker. The edit view itself is
 * rendered to a bitmap, wrapped as a StickerItem, added to stickerPathView and placed there.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The text dialog's done button: the styled text, as it shows, goes on the collage as a sticker
 * and the dialog closes.
 */
class DoneClickListener implements View.OnClickListener {
	final ActStickerPath6 activity;

	DoneClickListener(ActStickerPath6 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Empty text adds nothing, but the keyboard still hides and the dialog still closes.
		if (activity.textEditView.length() > 0) {
			StickerItem text = new StickerItem(ActStickerPath6.getViewBitmap(activity.textEditView), activity.getResources());
			text.setSticker(true);
			activity.stickerPathView.addItem(text);
			activity.stickerPathView.placeSticker(activity, false, null);
			activity.stickerPathView.invalidate();
		}
		ActStickerPath6.hideKeyboard(activity, activity.textEditView);
		activity.textDialog.dismiss();
	}
}
