/*
 * Passes each progress value straight to setOpacity on the text field, found from the bar's root
 * view on every change, whether the change comes from the user or from code.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.widget.SeekBar;

/**
 * The text dialog's bar sets the text's opacity (0 to 255).
 */
class TextAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Activity activity;

	TextAlphaSeekListener(Activity activity) {
		this.activity = activity;
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		((TextEditView) seekBar.getRootView().findViewById(R.id.main_text_edittext)).setOpacity(progress);
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
