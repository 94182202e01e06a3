/*
 * Exports the dialog's photo as a PNG and opens EffectEditor on it, passing the file path as the
 * "path" extra so the result returns under request code 101.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Filter in the photo dialog: the photo as it shows is written to the editor's temp folder and
 * the effects screen opens on that file (request 101).
 */
class ItemFilterClickListener implements View.OnClickListener {
	final Activity activity;
	final Dialog dialog;
	final Object item;

	ItemFilterClickListener(Activity activity, Dialog dialog, Object item) {
		this.activity = activity;
		this.dialog = dialog;
		this.item = item;
	}

	public void onClick(View v) {
		// The dialog closes first, so it is gone even if writing fails.
		dialog.dismiss();
		// Named by the current time in milliseconds, so taps in different milliseconds never
		// overwrite each other.
		File file = new File(AppPaths.secondaryDirPath, System.currentTimeMillis() + ".png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			((StickerItem) item).bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			activity.startActivityForResult(new Intent(activity, EffectEditor.class).putExtra("path", file.getPath()), 101);
		} catch (IOException e) {
			// On a write failure only the stack trace is printed and the effects screen does not
			// open.
			e.printStackTrace();
		}
	}
}
