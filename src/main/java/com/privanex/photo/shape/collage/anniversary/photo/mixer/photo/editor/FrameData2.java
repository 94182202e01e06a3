/*
 * Frame drawables for the style 8 strip, each keyed in FramePathStore.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * The frames that FrameMenu's strip offers (style 8); their slots are in FramePathStore.
 */
public class FrameData2 {
	public static final int[] menuIds = { R.drawable.frame_menu_1, R.drawable.frame_menu_2 };
}
