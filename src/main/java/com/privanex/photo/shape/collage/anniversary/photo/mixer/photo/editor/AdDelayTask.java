/*
 * Deferred call to ActStickerPath8.showInterstitial; it keeps the activity referenced until it
 * runs.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

class AdDelayTask implements Runnable {
	final ActStickerPath8 activity;

	AdDelayTask(ActStickerPath8 activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showInterstitial();
	}
}
