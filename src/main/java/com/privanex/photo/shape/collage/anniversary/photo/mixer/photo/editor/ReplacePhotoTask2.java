/*
 * Ignores execute's arguments and hands back the constructor's path. On the UI thread
 * ActStickerPath9.replaceSticker swaps it into selectedItem, read only when the task finishes,
 * within that item's clipPath, then stickerView is redrawn.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.os.AsyncTask;

/**
 * A picture for the photo of the photo dialog takes that photo's place in its slot.
 */
class ReplacePhotoTask2 extends AsyncTask<String, Void, String> {
	final ActStickerPath9 activity;
	final String path;

	ReplacePhotoTask2(ActStickerPath9 activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	protected String doInBackground(String... paths) {
		return path;
	}

	@Override
	protected void onPostExecute(String path) {
		activity.replaceSticker(path, activity.selectedItem.clipPath, activity.selectedItem);
		activity.stickerView.invalidate();
	}
}
