/*
 * Turns the text typed in an ActStickerPath7 text dialog into a sticker on the collage when the
 * done button is tapped, then hides the keyboard and closes the dialog whether or not anything was
 * typed.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The text dialog's done button: the styled text, as it shows, goes on the collage as a sticker
 * and the dialog closes.
 */
class TextDoneListener implements View.OnClickListener {
	final ActStickerPath7 activity;

	TextDoneListener(ActStickerPath7 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// An empty field adds nothing; only the keyboard and dialog steps below run.
		if (activity.textInput.length() > 0) {
			StickerItem text = new StickerItem(ActStickerPath7.getViewBitmap(activity.textInput), activity.getResources());
			text.setSticker(true);
			activity.pathView.addSticker(text);
			// Placement runs after addSticker so the new sticker is already in the view, and
			// invalidate then redraws it.
			activity.pathView.placeNewSticker(activity, false, null);
			activity.pathView.invalidate();
		}
		ActStickerPath7.hideKeyboard(activity, activity.textInput);
		activity.textDialog.dismiss();
	}
}
