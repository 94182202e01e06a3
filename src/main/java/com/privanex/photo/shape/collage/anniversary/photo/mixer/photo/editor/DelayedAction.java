/*
 * A Runnable that, when run, calls showInterstitialIfLoaded on the ActStickerPath9 captured at
 * construction.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

class DelayedAction implements Runnable {
	final ActStickerPath9 activity;

	DelayedAction(ActStickerPath9 activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showInterstitialIfLoaded();
	}
}
