/*
 * Feeds ActStickerPath8's size bar into stickerView's brush; the touch start and stop callbacks
 * stay empty.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.widget.SeekBar;

/**
 * The draw panel's size bar sets the brush width.
 */
class DrawSizeSeekListener3 implements SeekBar.OnSeekBarChangeListener {
	final ActStickerPath8 activity;

	DrawSizeSeekListener3(ActStickerPath8 activity) {
		this.activity = activity;
	}

	/**
	 * The value is applied unscaled on every change during a drag, so progress 15 sets a draw size
	 * of 15.
	 */
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.stickerView.setDrawSize(progress);
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
