/*
 * Deferred call to ActStickerPath3.showAdIfLoaded; it keeps the activity referenced until it runs.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

class AdDelayRunnable2 implements Runnable {
	final ActStickerPath3 activity;

	AdDelayRunnable2(ActStickerPath3 activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showAdIfLoaded();
	}
}
