/*
 * Gaining focus is ignored. Only a change to no focus calls ActStickerPath9.closeTextKeyboard.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The keyboard closes when the inline text field loses the focus.
 */
class MainTextFocusListener implements View.OnFocusChangeListener {
	final ActStickerPath9 activity;

	MainTextFocusListener(ActStickerPath9 activity) {
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			activity.closeTextKeyboard();
		}
	}
}
