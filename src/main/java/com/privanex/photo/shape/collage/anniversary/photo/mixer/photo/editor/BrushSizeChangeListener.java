/*
 * Forwards the seek bar's progress straight to the draw view as the brush size, with no scaling.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.widget.SeekBar;

/**
 * The draw panel's size bar sets the brush width.
 */
class BrushSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
	final ActStickerPath5 activity;

	BrushSizeChangeListener(ActStickerPath5 activity) {
		this.activity = activity;
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Fires for user drags and programmatic setProgress alike, since fromUser is not checked.
		activity.stickerCanvas.setDrawSize(progress);
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
