/*
 * Finds the text field from the button's root view and cycles its horizontal gravity while keeping
 * vertical centring.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The text dialog's align button: the text goes centre, left, right, centre again.
 */
class TextAlignClickListener implements View.OnClickListener {
	final Activity activity;

	TextAlignClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		TextView text = (TextView) v.getRootView().findViewById(R.id.main_text_edittext);
		int horizontal = text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
		// Centre goes to left and left goes to right. Any other horizontal value, right included,
		// goes back to centre.
		text.setGravity(Gravity.CENTER_VERTICAL | (horizontal == Gravity.CENTER_HORIZONTAL ? Gravity.LEFT
				: horizontal == Gravity.LEFT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL));
	}
}
