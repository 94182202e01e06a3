/*
 * Holds static fields shared between the save tasks and the share screens. showSaved is the only
 * code here that writes path; source is only declared.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

/**
 * What the share screens show. A save sets path to the file it wrote before it opens
 * ActShareDelete; ActShareImage reads the same path, since it is opened with no extras.
 */
class ShareState {
	static int source;
	static String path;

	/**
	 * Shows the collage that a save just wrote to DCIM/<app name>/<AppConstants.fileName>.png.
	 */
	static void showSaved(Context context) {
		// Only rebuilds the name that the save used; it never checks that the file exists.
		path = Environment.getExternalStorageDirectory() + "/DCIM/" + context.getString(R.string.app_name) + "/"
				+ AppConstants.fileName + ".png";
		// path is assigned before startActivity, so the new screen finds it already set.
		context.startActivity(new Intent(context, ActShareDelete.class));
	}
}
