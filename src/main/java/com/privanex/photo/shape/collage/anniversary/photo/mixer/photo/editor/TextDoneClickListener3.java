/*
 * Acts only when ActStickerPath1's field holds at least one character: the captured bitmap becomes
 * a StickerItem that is added, centred on the frame and redrawn. The keyboard hides and the dialog
 * closes either way.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The text dialog's done button: the styled text, as it shows, goes on the collage as a sticker
 * and the dialog closes.
 */
class TextDoneClickListener3 implements View.OnClickListener {
	final ActStickerPath1 activity;

	TextDoneClickListener3(ActStickerPath1 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.textEditText.length() > 0) {
			StickerItem text = new StickerItem(ActStickerPath1.captureView(activity.textEditText), activity.getResources());
			text.setSticker(true);
			activity.stickerView.addItem(text);
			// false means scale 1 with no image size, so the null argument is never read.
			activity.stickerView.placeImage(activity, false, null);
			activity.stickerView.invalidate();
		}
		ActStickerPath1.hideKeyboardFor(activity, activity.textEditText);
		activity.textDialog.dismiss();
	}
}
