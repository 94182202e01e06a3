package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * What the share screens show. A save sets path to the file it wrote before it opens
 * ActShareDelete; ActShareImage reads the same path, since it is opened with no extras.
 */
class ShareState {
	static int source;
	static String path;
}
