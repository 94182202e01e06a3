/*
 * Deferred call to ActStickerPath4.showAdIfLoaded; it keeps the activity referenced until it runs.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

class AdDelayRunnable4 implements Runnable {
	final ActStickerPath4 activity;

	AdDelayRunnable4(ActStickerPath4 activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showAdIfLoaded();
	}
}
