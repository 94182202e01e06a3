/*
 * Order matters: the style chooser opens style 2 on the first id, frame_background_1.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * The frames that BackgroundStripLoader's strip offers (style 2); their slots are in FramePathStore.
 */
public class BackgroundResources {
	public static final int[] backgroundIds = { R.drawable.frame_background_1, R.drawable.frame_background_2 };
}
