/*
 * Pairs an album folder with its cover path; the name shown is the folder's own last path segment.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import java.io.File;

/**
 * A folder of the device's pictures; cover is the path of its first picture.
 */
class AlbumItem {
	final File folder;
	final String cover;

	AlbumItem(File folder, String cover) {
		this.folder = folder;
		this.cover = cover;
	}

	String getName() {
		return folder.getName();
	}
}
