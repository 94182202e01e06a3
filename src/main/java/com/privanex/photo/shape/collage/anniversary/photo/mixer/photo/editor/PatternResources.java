/*
 * Holds two frame drawable ids in a fixed order, so an index into patternIds picks one frame.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * The frames that PatternStripLoader's strip offers (style 7); their slots are in FramePathStore.
 */
public class PatternResources {
	public static final int[] patternIds = { R.drawable.frame_pattern_1, R.drawable.frame_pattern_2 };
}
