/*
 * Watches the inline text field's focus for ActStickerPath2 and asks the activity to hide its
 * keyboard once focus leaves; gaining focus does nothing.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The keyboard closes when the inline text field loses the focus.
 */
class TextFocusListener4 implements View.OnFocusChangeListener {
	final ActStickerPath2 activity;

	TextFocusListener4(ActStickerPath2 activity) {
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			activity.hideSoftKeyboard();
		}
	}
}
