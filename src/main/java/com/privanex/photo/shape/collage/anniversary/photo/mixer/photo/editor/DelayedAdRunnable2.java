/*
 * A Runnable that calls showAdIfLoaded on the ActStickerPath5 it was built with, at whatever
 * moment it is run.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

class DelayedAdRunnable2 implements Runnable {
	final ActStickerPath5 activity;

	DelayedAdRunnable2(ActStickerPath5 activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showAdIfLoaded();
	}
}
