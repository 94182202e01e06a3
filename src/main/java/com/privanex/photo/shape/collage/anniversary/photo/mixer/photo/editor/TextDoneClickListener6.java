/*
 * Turns the text typed in an ActStickerPath5 text dialog into a sticker on the collage when the
 * done button is tapped, then hides the keyboard and closes the dialog whether or not anything was
 * typed.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The text dialog's done button: the styled text, as it shows, goes on the collage as a sticker
 * and the dialog closes.
 */
class TextDoneClickListener6 implements View.OnClickListener {
	final ActStickerPath5 activity;

	TextDoneClickListener6(ActStickerPath5 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// An empty field adds nothing; only the keyboard and dialog steps below run.
		if (activity.textEditText.length() > 0) {
			StickerItem text = new StickerItem(ActStickerPath5.getBitmapFromView(activity.textEditText), activity.getResources());
			text.setSticker(true);
			activity.stickerCanvas.addSticker(text);
			// Placement runs after addSticker so the new sticker is already on the canvas, and
			// invalidate then redraws it.
			activity.stickerCanvas.placeSticker(activity, false, null);
			activity.stickerCanvas.invalidate();
		}
		ActStickerPath5.hideKeyboard(activity, activity.textEditText);
		activity.textDialog.dismiss();
	}
}
