/*
 * Ignores execute's arguments and hands back the constructor's path. On the UI thread it puts the
 * path into ActStickerPath8's selectedSticker, read only at that moment, within that sticker's
 * clipPath, then redraws stickerView.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.os.AsyncTask;

/**
 * A picture for the photo of the photo dialog takes that photo's place in its slot.
 */
class LoadPathTask extends AsyncTask<String, Void, String> {
	final ActStickerPath8 activity;
	final String path;

	LoadPathTask(ActStickerPath8 activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	protected String doInBackground(String... paths) {
		return path;
	}

	@Override
	protected void onPostExecute(String path) {
		activity.applyStickerInPath(path, activity.selectedSticker.clipPath, activity.selectedSticker);
		activity.stickerView.invalidate();
	}
}
