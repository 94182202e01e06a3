/*
 * Frame drawables for FrameLoader2's strip, each keyed in FramePathStore.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * The frames that FrameLoader2's strip offers; their slots are in FramePathStore.
 */
public class FrameShapes {
	public static final int[] shapeIds = { R.drawable.frame_shape_1, R.drawable.frame_shape_2 };
}
