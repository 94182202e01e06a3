/*
 * Turns the text typed in an ActStickerPath4 text dialog into a sticker on the collage when the
 * done button is tapped, then hides the keyboard and closes the dialog whether or not anything was
 * typed.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The text dialog's done button: the styled text, as it shows, goes on the collage as a sticker
 * and the dialog closes.
 */
class TextDoneClickListener5 implements View.OnClickListener {
	final ActStickerPath4 activity;

	TextDoneClickListener5(ActStickerPath4 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// An empty field adds nothing; only the keyboard and dialog steps below run.
		if (activity.textEditText.length() > 0) {
			StickerItem text = new StickerItem(ActStickerPath4.viewToBitmap(activity.textEditText), activity.getResources());
			text.setSticker(true);
			activity.stickerView.addItem(text);
			// fitLastItem runs after addItem so the new sticker is already in the view, and
			// invalidate then redraws it.
			activity.stickerView.fitLastItem(activity, false, null);
			activity.stickerView.invalidate();
		}
		ActStickerPath4.hideKeyboard(activity, activity.textEditText);
		activity.textDialog.dismiss();
	}
}
