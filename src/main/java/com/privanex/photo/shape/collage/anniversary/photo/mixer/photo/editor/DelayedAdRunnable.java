/*
 * A Runnable that calls showInterstitial on the captured ActStickerPath1; whoever schedules it
 * decides when.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

class DelayedAdRunnable implements Runnable {
	final ActStickerPath1 activity;

	DelayedAdRunnable(ActStickerPath1 activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showInterstitial();
	}
}
