/*
 * Acts only when ActStickerPath3's field holds at least one character: the captured bitmap becomes
 * a StickerItem that is added, centred on the frame and redrawn. The keyboard hides and the dialog
 * closes either way.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The text dialog's done button: the styled text, as it shows, goes on the collage as a sticker
 * and the dialog closes.
 */
class TextDoneClickListener2 implements View.OnClickListener {
	final ActStickerPath3 activity;

	TextDoneClickListener2(ActStickerPath3 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.textEditor.length() > 0) {
			StickerItem text = new StickerItem(ActStickerPath3.captureView(activity.textEditor), activity.getResources());
			text.setSticker(true);
			activity.stickerPathView.addSticker(text);
			// false means scale 1 with no image size, so the null argument is never read.
			activity.stickerPathView.placeSticker(activity, false, null);
			activity.stickerPathView.invalidate();
		}
		ActStickerPath3.hideKeyboard(activity, activity.textEditor);
		activity.textDialog.dismiss();
	}
}
