package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.widget.SeekBar;

/**
 * The text dialog's bar sets the text's opacity (0 to 255).
 */
class TextSizeListener implements SeekBar.OnSeekBarChangeListener {
	final ActStickerPath3 activity;

	TextSizeListener(ActStickerPath3 activity) {
		this.activity = activity;
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.textEditor.setOpacity(progress);
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
