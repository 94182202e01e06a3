/*
 * Two mirror axes, passed to flipBitmap to choose the flip.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * Ubhais mirrors top to bottom, Aaadis left to right (see the editors' flipBitmap).
 */
public enum FlipDirection {
	Ubhais, Aaadis
}
