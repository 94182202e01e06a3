/*
 * Runs one save in three steps. onPreExecute, on the UI thread, stores the current millisecond
 * count in the shared AppConstants.fileName. doInBackground passes that name, 100 and the bitmap
 * to ActStickerPath4.saveBitmapToDcim, and onPostExecute opens the share screen only on true.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Saves the collage as a new PNG (named by the time) under DCIM/<app name>/, then shows it on the
 * share screen.
 */
class SaveCollageTask5 extends AsyncTask<Void, Void, Boolean> {
	final Context context;
	final ActStickerPath4 activity;
	final Bitmap bitmap;

	SaveCollageTask5(Context context, ActStickerPath4 activity, Bitmap bitmap) {
		this.context = context;
		this.activity = activity;
		this.bitmap = bitmap;
	}

	@Override
	protected void onPreExecute() {
		// This must run before the write, since showSaved rebuilds the file path from this same
		// field.
		AppConstants.fileName = String.valueOf(System.currentTimeMillis());
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return activity.saveBitmapToDcim(AppConstants.fileName, 100, bitmap);
	}

	@Override
	protected void onPostExecute(Boolean saved) {
		if (saved)
			ShareState.showSaved(context);
	}
}
