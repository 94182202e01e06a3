/*
 * Holds FrameShapes.shapeIds by reference, so both lists always hold the same entries.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * The frames style 9's grid offers: the same frames as editor 9's strip.
 */
public class StyleFrames9 {
	public static final int[] frames = FrameShapes.shapeIds;
}
