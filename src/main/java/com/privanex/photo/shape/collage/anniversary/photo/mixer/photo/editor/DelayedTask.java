/*
 * A Runnable that calls showAdOrNext on the ActStickerPath2 given to its constructor, whenever it
 * is run.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

class DelayedTask implements Runnable {
	final ActStickerPath2 activity;

	DelayedTask(ActStickerPath2 activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showAdOrNext();
	}
}
