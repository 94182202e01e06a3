/*
 * Drawable ids of the two frames on the style 0 strip; each needs a FramePathStore entry.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * The frames that FrameStripLoader's strip offers (style 0); their slots are in FramePathStore.
 */
public class FrameResources {
	public static final int[] frameIds = { R.drawable.frame_resource_1, R.drawable.frame_resource_2 };
}
