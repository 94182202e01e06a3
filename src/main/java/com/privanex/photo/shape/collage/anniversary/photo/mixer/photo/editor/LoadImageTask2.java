/*
 * Returns the first path given to execute unchanged from the background step. Then, on the UI
 * thread, it adds that path to ActStickerPath8 as a sticker and redraws stickerView, so execute
 * needs at least one argument.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.os.AsyncTask;

/**
 * The gallery's pick for an empty slot (request 100) goes into the slot that was tapped.
 */
class LoadImageTask2 extends AsyncTask<String, Void, String> {
	final ActStickerPath8 activity;

	LoadImageTask2(ActStickerPath8 activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... paths) {
		return paths[0];
	}

	@Override
	protected void onPostExecute(String path) {
		activity.addSticker(path);
		activity.stickerView.invalidate();
	}
}
