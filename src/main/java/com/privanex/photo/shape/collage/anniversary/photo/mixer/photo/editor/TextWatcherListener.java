/*
 * A TextWatcher held for ActStickerPath8 whose three callbacks are all empty, so each edit changes
 * only the field itself and leaves the collage and the activity's state as they were.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The inline text field: its text is read when it is added (addTextSticker), so typing needs no
 * work of its own.
 */
class TextWatcherListener implements TextWatcher {
	final ActStickerPath8 activity;

	TextWatcherListener(ActStickerPath8 activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
	}
}
