/*
 * Links ActStickerPath6's size bar to stickerPathView's brush; drag start and stop need no action.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.widget.SeekBar;

/**
 * The draw panel's size bar sets the brush width.
 */
class DrawHandSeekListener implements SeekBar.OnSeekBarChangeListener {
	final ActStickerPath6 activity;

	DrawHandSeekListener(ActStickerPath6 activity) {
		this.activity = activity;
	}

	/**
	 * A bar at 12 gives setDrawSize(12); fromUser is ignored, so progress set from code resizes
	 * the brush too.
	 */
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.stickerPathView.setDrawSize(progress);
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
