/*
 * Deferred call to ActStickerPath6.showInterstitial; it keeps the activity referenced until it
 * runs.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

class AdDelayRunnable3 implements Runnable {
	final ActStickerPath6 activity;

	AdDelayRunnable3(ActStickerPath6 activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showInterstitial();
	}
}
