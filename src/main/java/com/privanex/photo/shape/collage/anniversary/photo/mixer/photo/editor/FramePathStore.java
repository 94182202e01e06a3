package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import java.util.HashMap;

/**
 * The slots of every frame, keyed by the frame's drawable id: one outline per slot, in pixels of
 * the frame image (frames live in drawable-nodpi, so the numbers hold at every density). The frame
 * art is a solid shape with a transparent hole over each outline.
 */
public class FramePathStore {
	private static final HashMap<Integer, float[][][]> slots = new HashMap<Integer, float[][][]>();

	static {
		slots.put(R.drawable.frame_shape_1, new float[][][] {
				{ { 30, 30 }, { 270, 30 }, { 270, 190 }, { 30, 190 } },
				{ { 30, 210 }, { 270, 210 }, { 270, 370 }, { 30, 370 } } });
		slots.put(R.drawable.frame_shape_2, new float[][][] {
				{ { 20, 20 }, { 140, 20 }, { 140, 280 }, { 20, 280 } },
				{ { 160, 20 }, { 280, 20 }, { 280, 140 }, { 160, 140 } },
				{ { 220, 160 }, { 280, 280 }, { 160, 280 } } });
	}

	/**
	 * The outline of each slot as [slot][point][x, y]; no slots for an unknown id.
	 */
	public static float[][][] getPathPoints(int frameId) {
		float[][][] outlines = slots.get(frameId);
		return outlines == null ? new float[0][][] : outlines;
	}

	/**
	 * The centre of each slot's outline as [slot][x, y].
	 */
	public float[][] getPositions(int frameId) {
		float[][][] outlines = getPathPoints(frameId);
		float[][] centres = new float[outlines.length][];
		for (int i = 0; i < outlines.length; i++) {
			float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
			for (float[] point : outlines[i]) {
				left = Math.min(left, point[0]);
				right = Math.max(right, point[0]);
				top = Math.min(top, point[1]);
				bottom = Math.max(bottom, point[1]);
			}
			centres[i] = new float[] { (left + right) / 2, (top + bottom) / 2 };
		}
		return centres;
	}
}
