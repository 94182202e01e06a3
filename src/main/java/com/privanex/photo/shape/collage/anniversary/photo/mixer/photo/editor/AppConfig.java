/*
 * AppPaths copies this into its paths when it loads; later changes miss them.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

public class AppConfig {
	/** The app's folder under the storage's dcim folder. */
	public static String folderName = "ShapeCollage";
}
