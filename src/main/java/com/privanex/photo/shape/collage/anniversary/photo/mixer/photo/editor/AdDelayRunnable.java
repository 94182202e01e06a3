/*
 * Deferred call to ActStickerPath0.showInterstitial; it keeps the activity referenced until it
 * runs.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

class AdDelayRunnable implements Runnable {
	final ActStickerPath0 activity;

	AdDelayRunnable(ActStickerPath0 activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showInterstitial();
	}
}
