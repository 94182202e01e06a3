/*
 * Turns the text typed in an ActStickerPath8 text dialog into a sticker on the collage when the
 * done button is tapped, then hides the keyboard and closes the dialog whether or not anything was
 * typed.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The text dialog's done button: the styled text, as it shows, goes on the collage as a sticker
 * and the dialog closes.
 */
class TextDoneListener2 implements View.OnClickListener {
	final ActStickerPath8 activity;

	TextDoneListener2(ActStickerPath8 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// An empty field adds nothing; only the keyboard and dialog steps below run.
		if (activity.textEditor.length() > 0) {
			StickerItem text = new StickerItem(ActStickerPath8.captureView(activity.textEditor), activity.getResources());
			text.setSticker(true);
			activity.stickerView.addItem(text);
			// Placement runs after addItem so the new sticker is already in the view, and
			// invalidate then redraws it.
			activity.stickerView.placeSticker(activity, false, null);
			activity.stickerView.invalidate();
		}
		ActStickerPath8.hideKeyboard(activity, activity.textEditor);
		activity.textDialog.dismiss();
	}
}
