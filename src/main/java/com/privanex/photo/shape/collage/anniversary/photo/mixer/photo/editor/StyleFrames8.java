/*
 * Holds FrameData2.menuIds by reference, so both lists always hold the same entries.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * The frames style 8's grid offers: the same frames as editor 8's strip.
 */
public class StyleFrames8 {
	public static final int[] frames = FrameData2.menuIds;
}
