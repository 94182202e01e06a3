/*
 * Holds one static int, mode, shared across classes; it starts at 0.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

class ShareImageState {
	static int mode;
}
