/*
 * Both paths are computed once when the class loads, from the storage root and
 * AppConfig.folderName at that moment; at load, secondaryDirPath is workDirPath plus "/temp".
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.os.Environment;

/**
 * Set by an editor when it opens: that it runs, and the folders it makes (the app's folder and
 * the temp folder inside it that the editor deletes when it closes).
 */
public class AppPaths {
	public static boolean isEditing;
	public static String workDirPath = Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName;
	public static String secondaryDirPath = workDirPath + "/temp";
}
