/*
 * Mutable static with no synchronization; every reader sees one shared value.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

public class AppConstants {
	/** The name (without ".png") of the next saved collage; the save task sets it to a time stamp. */
	public static String fileName = "collage";
}
