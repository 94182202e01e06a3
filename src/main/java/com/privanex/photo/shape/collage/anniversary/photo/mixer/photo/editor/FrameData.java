/*
 * Drawable ids of the two frames on the style 6 strip; each needs a FramePathStore entry.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * The frames that FrameLoader3's strip offers (style 6); their slots are in FramePathStore.
 */
public class FrameData {
	public static final int[] dataIds = { R.drawable.frame_data_1, R.drawable.frame_data_2 };
}
