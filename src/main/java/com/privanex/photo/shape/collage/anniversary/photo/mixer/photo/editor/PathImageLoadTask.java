/*
 * Ignores execute's arguments and hands back the constructor's path. On the UI thread
 * ActStickerPath0.addLayerInPath puts it into selectedSticker, read only when the task finishes,
 * within that sticker's clipPath, then stickView is redrawn.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.os.AsyncTask;

/**
 * A picture for the photo of the photo dialog takes that photo's place in its slot.
 */
class PathImageLoadTask extends AsyncTask<String, Void, String> {
	final ActStickerPath0 activity;
	final String path;

	PathImageLoadTask(ActStickerPath0 activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	protected String doInBackground(String... paths) {
		return path;
	}

	@Override
	protected void onPostExecute(String path) {
		activity.addLayerInPath(path, activity.selectedSticker.clipPath, activity.selectedSticker);
		activity.stickView.invalidate();
	}
}
