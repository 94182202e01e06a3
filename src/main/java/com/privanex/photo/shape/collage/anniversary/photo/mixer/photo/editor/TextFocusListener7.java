/*
 * Watches the inline text field's focus for ActStickerPath8 and asks the activity to hide its
 * keyboard once focus leaves; gaining focus does nothing.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The keyboard closes when the inline text field loses the focus.
 */
class TextFocusListener7 implements View.OnFocusChangeListener {
	final ActStickerPath8 activity;

	TextFocusListener7(ActStickerPath8 activity) {
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			activity.hideSoftKeyboard();
		}
	}
}
