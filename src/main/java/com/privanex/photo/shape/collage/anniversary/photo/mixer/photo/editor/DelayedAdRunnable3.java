/*
 * A Runnable that calls showAdThenAction on the captured ActStickerPath7 each time it is run.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

class DelayedAdRunnable3 implements Runnable {
	final ActStickerPath7 activity;

	DelayedAdRunnable3(ActStickerPath7 activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showAdThenAction();
	}
}
