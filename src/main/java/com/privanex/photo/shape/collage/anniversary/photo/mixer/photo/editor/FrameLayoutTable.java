/*
 * Drawable ids of the two frames on the style 5 strip; each needs a FramePathStore entry.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * The frames that StickerStripLoader's strip offers (style 5); their slots are in FramePathStore.
 */
public class FrameLayoutTable {
	public static final int[] layoutIds = { R.drawable.frame_layout_1, R.drawable.frame_layout_2 };
}
