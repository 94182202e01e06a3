/*
 * Watches the inline text field's focus for ActStickerPath6 and asks the activity to hide its
 * keyboard once focus leaves; gaining focus does nothing at all.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The keyboard closes when the inline text field loses the focus.
 */
class TextFocusListener3 implements View.OnFocusChangeListener {
	final ActStickerPath6 activity;

	TextFocusListener3(ActStickerPath6 activity) {
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			activity.hideEditTextKeyboard();
		}
	}
}
