/*
 * Builds the tappable strip of frames: populateStrip clears the strip, then adds one square
 * ImageView per entry of frameIds, and each item reports taps to the given callback through its
 * own ImageClickListener.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class FrameLoader {

	/**
	 * The frames of styles 1 and 4; their slots are in FramePathStore.
	 */
	public static final int[] frameIds = { R.drawable.frame_template_1, R.drawable.frame_template_2 };

	public static ArrayList<ImageView> items = new ArrayList<>();

	public static void populateStrip(Context context, LinearLayout strip, ColorSelectListener callback, int selected) {
		// getDimension gives float pixels; the cast truncates, so 48.9 becomes 48. Every item is a
		// height-by-height square.
		final int height = (int) context.getResources().getDimension(R.dimen.textureSize);

		// Clearing first keeps a repeated call from stacking a second copy of every item.
		if (strip != null)
			strip.removeAllViewsInLayout();

		// Items are added in frameIds order, so that order is the order on screen.
		for (int i = 0; i < frameIds.length; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, height);
			// setMargins takes raw pixels, so neighbours sit 10 pixels apart at any density.
			params.setMargins(5, 5, 5, 5);
			ImageView textureItem = new ImageView(context);
			textureItem.setLayoutParams(params);
			textureItem.setImageResource(frameIds[i]);
			// The view id is set to the drawable id, so the click listener can report which frame
			// was tapped.
			textureItem.setId(frameIds[i]);
			// Each item gets its own listener holding the callback and that item.
			textureItem.setOnClickListener(new ImageClickListener(callback, textureItem));
			strip.addView(textureItem);
		}
	}

}
