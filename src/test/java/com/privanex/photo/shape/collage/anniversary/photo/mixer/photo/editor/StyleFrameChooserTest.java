/*
 * For styles 8 and 9, follows the intent ActStyleChooser gives for the style into its frame
 * chooser. It checks that the grid lists exactly the style's frame array, in order. It then taps
 * position 1 and checks that the started intent names the style's editor and carries the style as
 * type and frames[1] as frame.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Styles 8 and 9 open a grid of their frames; a tapped frame opens the style's editor on it.
 */
@RunWith(RobolectricTestRunner.class)
public class StyleFrameChooserTest {

	/**
	 * The chooser's started intent is only recorded in the test environment, so it is read back
	 * from the shadow rather than launched.
	 */
	private static void check(int style, int[] frames, Class<? extends Activity> editor) throws Exception {
		Intent intent = Robolectric.buildActivity(ActStyleChooser.class).setup().get().styleIntent(style);
		Activity chooser = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		GridView grid = (GridView) chooser.findViewById(R.id.style_frames);
		int[] shown = new int[grid.getAdapter().getCount()];
		for (int i = 0; i < shown.length; i++)
			shown[i] = (Integer) grid.getAdapter().getItem(i);
		assertArrayEquals(frames, shown);

		grid.performItemClick(null, 1, 1);
		Intent opened = shadowOf(chooser).getNextStartedActivity();
		assertEquals(editor.getName(), opened.getComponent().getClassName());
		// Both extras are read with a default of 0, which a missing extra would produce.
		assertEquals(style, opened.getIntExtra("type", 0));
		assertEquals(frames[1], opened.getIntExtra("frame", 0));
	}

	@Test
	public void style8ListsItsFramesAndATapOpensEditor8OnThatFrame() throws Exception {
		check(8, StyleFrames8.frames, ActStickerPath8.class);
	}

	@Test
	public void style9ListsItsFramesAndATapOpensEditor9OnThatFrame() throws Exception {
		check(9, StyleFrames9.frames, ActStickerPath9.class);
	}
}
