/*
 * Watches the inline text field's focus for ActStickerPath5 and asks the activity to hide its
 * keyboard once focus leaves; gaining focus does nothing at all.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The keyboard closes when the inline text field loses the focus.
 */
class TextInputFocusListener2 implements View.OnFocusChangeListener {
	final ActStickerPath5 activity;

	TextInputFocusListener2(ActStickerPath5 activity) {
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			activity.hideSoftKeyboard();
		}
	}
}
