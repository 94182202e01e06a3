package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActStyleChooser9Test {

	@Test
	public void style9ListsItsFramesAndATapOpensEditor9OnThatFrame() {
		Intent intent = Robolectric.buildActivity(ActStyleChooser.class).setup().get().styleIntent(9);
		ActStyleChooser9 chooser = Robolectric.buildActivity(ActStyleChooser9.class, intent).setup().get();
		GridView grid = (GridView) chooser.findViewById(R.id.style_frames);
		int[] shown = new int[grid.getAdapter().getCount()];
		for (int i = 0; i < shown.length; i++)
			shown[i] = (Integer) grid.getAdapter().getItem(i);
		assertArrayEquals(StyleFrames9.frames, shown);

		grid.performItemClick(null, 1, 1);
		Intent editor = shadowOf(chooser).getNextStartedActivity();
		assertEquals(ActStickerPath9.class.getName(), editor.getComponent().getClassName());
		assertEquals(9, editor.getIntExtra("type", 0));
		assertEquals(StyleFrames9.frames[1], editor.getIntExtra("frame", 0));
	}
}
