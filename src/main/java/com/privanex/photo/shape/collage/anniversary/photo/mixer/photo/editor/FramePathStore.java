/*
 * Maps each frame drawable to the outlines of its photo slots: getPathPoints returns the outlines
 * as stored, and getPositions reduces each outline to the centre of its bounding box. The table is
 * filled once by the static block and only read afterwards. Outlines are polygons listed point by
 * point; round slots are circles traced with 16 or 20 points, and hexagonal ones use 6.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import java.util.HashMap;

/**
 * The slots of every frame, keyed by the frame's drawable id: one outline per slot, in pixels of
 * the frame image (frames live in drawable-nodpi, so the numbers hold at every density). The frame
 * art is a solid shape with a transparent hole over each outline.
 */
public class FramePathStore {
	/**
	 * Filled only by the static initializer; an id missing here yields no slots. Each value is
	 * indexed [slot][point][x or y].
	 */
	private static final HashMap<Integer, float[][][]> slots = new HashMap<Integer, float[][][]>();

	static {
		// Two stacked rectangles, each 240 wide and 160 high, with a 20 pixel gap between y 190
		// and y 210.
		slots.put(R.drawable.frame_shape_1, new float[][][] {
				{ { 30, 30 }, { 270, 30 }, { 270, 190 }, { 30, 190 } },
				{ { 30, 210 }, { 270, 210 }, { 270, 370 }, { 30, 370 } } });
		// The third slot is a triangle, so outlines need not have four points.
		slots.put(R.drawable.frame_shape_2, new float[][][] {
				{ { 20, 20 }, { 140, 20 }, { 140, 280 }, { 20, 280 } },
				{ { 160, 20 }, { 280, 20 }, { 280, 140 }, { 160, 140 } },
				{ { 220, 160 }, { 280, 280 }, { 160, 280 } } });
		slots.put(R.drawable.frame_resource_1, new float[][][] {
				{ { 30, 30 }, { 135, 30 }, { 135, 370 }, { 30, 370 } },
				{ { 165, 30 }, { 270, 30 }, { 270, 370 }, { 165, 370 } } });
		slots.put(R.drawable.frame_resource_2, new float[][][] {
				{ { 20, 20 }, { 280, 20 }, { 280, 90 }, { 20, 90 } },
				{ { 20, 115 }, { 280, 115 }, { 280, 185 }, { 20, 185 } },
				{ { 20, 210 }, { 280, 210 }, { 280, 280 }, { 20, 280 } } });
		slots.put(R.drawable.frame_template_1, new float[][][] {
				{ { 150, 20 }, { 270, 110 }, { 150, 195 }, { 30, 110 } },
				{ { 150, 205 }, { 270, 290 }, { 150, 380 }, { 30, 290 } } });
		// Three 16 point circles; the first has centre (80, 80) and radius 60, since (140, 80) and
		// (20, 80) lie 60 either side of it.
		slots.put(R.drawable.frame_template_2, new float[][][] {
				{ { 140, 80 }, { 135, 103 }, { 122, 122 }, { 103, 135 }, { 80, 140 }, { 57, 135 }, { 38, 122 }, { 25, 103 }, { 20, 80 }, { 25, 57 }, { 38, 38 }, { 57, 25 }, { 80, 20 }, { 103, 25 }, { 122, 38 }, { 135, 57 } },
				{ { 280, 80 }, { 275, 103 }, { 262, 122 }, { 243, 135 }, { 220, 140 }, { 197, 135 }, { 178, 122 }, { 165, 103 }, { 160, 80 }, { 165, 57 }, { 178, 38 }, { 197, 25 }, { 220, 20 }, { 243, 25 }, { 262, 38 }, { 275, 57 } },
				{ { 220, 215 }, { 215, 242 }, { 199, 264 }, { 177, 280 }, { 150, 285 }, { 123, 280 }, { 101, 264 }, { 85, 242 }, { 80, 215 }, { 85, 188 }, { 101, 166 }, { 123, 150 }, { 150, 145 }, { 177, 150 }, { 199, 166 }, { 215, 188 } } });
		slots.put(R.drawable.frame_background_1, new float[][][] {
				{ { 240, 105 }, { 236, 133 }, { 223, 158 }, { 203, 178 }, { 178, 191 }, { 150, 195 }, { 122, 191 }, { 97, 178 }, { 77, 158 }, { 64, 133 }, { 60, 105 }, { 64, 77 }, { 77, 52 }, { 97, 32 }, { 122, 19 }, { 150, 15 }, { 178, 19 }, { 203, 32 }, { 223, 52 }, { 236, 77 } },
				{ { 240, 295 }, { 236, 323 }, { 223, 348 }, { 203, 368 }, { 178, 381 }, { 150, 385 }, { 122, 381 }, { 97, 368 }, { 77, 348 }, { 64, 323 }, { 60, 295 }, { 64, 267 }, { 77, 242 }, { 97, 222 }, { 122, 209 }, { 150, 205 }, { 178, 209 }, { 203, 222 }, { 223, 242 }, { 236, 267 } } });
		slots.put(R.drawable.frame_background_2, new float[][][] {
				{ { 20, 20 }, { 140, 20 }, { 140, 280 }, { 20, 280 } },
				{ { 160, 20 }, { 280, 20 }, { 280, 140 }, { 160, 140 } },
				{ { 160, 160 }, { 280, 160 }, { 280, 280 }, { 160, 280 } } });
		// The slanted edges (270, 100) to (30, 260) and (30, 300) to (270, 140) run parallel,
		// keeping a 40 pixel vertical band between the two slots.
		slots.put(R.drawable.frame_layout_1, new float[][][] {
				{ { 30, 30 }, { 270, 30 }, { 270, 100 }, { 30, 260 } },
				{ { 270, 140 }, { 270, 370 }, { 30, 370 }, { 30, 300 } } });
		slots.put(R.drawable.frame_layout_2, new float[][][] {
				{ { 150, 20 }, { 280, 140 }, { 20, 140 } },
				{ { 20, 160 }, { 140, 160 }, { 140, 280 }, { 20, 280 } },
				{ { 160, 160 }, { 280, 160 }, { 280, 280 }, { 160, 280 } } });
		// Regular hexagons of radius 90 around (150, 105) and (150, 295); their top and bottom
		// edges sit 78 pixels from the centre, about 90 times sin 60 degrees.
		slots.put(R.drawable.frame_data_1, new float[][][] {
				{ { 240, 105 }, { 195, 183 }, { 105, 183 }, { 60, 105 }, { 105, 27 }, { 195, 27 } },
				{ { 240, 295 }, { 195, 373 }, { 105, 373 }, { 60, 295 }, { 105, 217 }, { 195, 217 } } });
		slots.put(R.drawable.frame_data_2, new float[][][] {
				{ { 145, 80 }, { 112, 136 }, { 48, 136 }, { 15, 80 }, { 47, 24 }, { 112, 24 } },
				{ { 285, 80 }, { 252, 136 }, { 188, 136 }, { 155, 80 }, { 187, 24 }, { 252, 24 } },
				{ { 220, 215 }, { 185, 276 }, { 115, 276 }, { 80, 215 }, { 115, 154 }, { 185, 154 } } });
		slots.put(R.drawable.frame_pattern_1, new float[][][] {
				{ { 30, 30 }, { 270, 30 }, { 270, 230 }, { 30, 170 } },
				{ { 30, 195 }, { 270, 255 }, { 270, 370 }, { 30, 370 } } });
		slots.put(R.drawable.frame_pattern_2, new float[][][] {
				{ { 20, 20 }, { 280, 20 }, { 280, 100 }, { 20, 100 } },
				{ { 150, 200 }, { 145, 227 }, { 129, 249 }, { 107, 265 }, { 80, 270 }, { 53, 265 }, { 31, 249 }, { 15, 227 }, { 10, 200 }, { 15, 173 }, { 31, 151 }, { 53, 135 }, { 80, 130 }, { 107, 135 }, { 129, 151 }, { 145, 173 } },
				{ { 160, 130 }, { 280, 130 }, { 280, 280 }, { 160, 280 } } });
		slots.put(R.drawable.frame_menu_1, new float[][][] {
				{ { 30, 30 }, { 270, 30 }, { 270, 190 }, { 30, 190 } },
				{ { 235, 290 }, { 231, 316 }, { 219, 340 }, { 200, 359 }, { 176, 371 }, { 150, 375 }, { 124, 371 }, { 100, 359 }, { 81, 340 }, { 69, 316 }, { 65, 290 }, { 69, 264 }, { 81, 240 }, { 100, 221 }, { 124, 209 }, { 150, 205 }, { 176, 209 }, { 200, 221 }, { 219, 240 }, { 231, 264 } } });
		slots.put(R.drawable.frame_menu_2, new float[][][] {
				{ { 20, 20 }, { 280, 20 }, { 280, 140 }, { 20, 140 } },
				{ { 80, 160 }, { 140, 280 }, { 20, 280 } },
				{ { 220, 160 }, { 280, 280 }, { 160, 280 } } });
	}

	/**
	 * The outline of each slot as [slot][point][x, y]; no slots for an unknown id.
	 */
	public static float[][][] getPathPoints(int frameId) {
		// An unknown id gives a fresh empty array instead of null, so callers can loop without a
		// check; a known id gives the stored array itself, so writing into it changes the table
		// for every later caller.
		float[][][] outlines = slots.get(frameId);
		return outlines == null ? new float[0][][] : outlines;
	}

	/**
	 * The centre of each slot's outline as [slot][x, y].
	 */
	public float[][] getPositions(int frameId) {
		// Uses the middle of each outline's bounding box, not the mean of its points: for the
		// triangle (220, 160), (280, 280), (160, 280) of frame_shape_2 the bounds are 160 to 280
		// both ways, so the centre is (220, 220).
		float[][][] outlines = getPathPoints(frameId);
		float[][] centres = new float[outlines.length][];
		for (int i = 0; i < outlines.length; i++) {
			// Starting at the extreme floats lets the first point set all four bounds;
			// -Float.MAX_VALUE is needed because Float.MIN_VALUE is the smallest positive float,
			// not the most negative.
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
