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
public class ActStyleChooser8Test {

	@Test
	public void style8ListsItsFramesAndATapOpensEditor8OnThatFrame() {
		Intent intent = Robolectric.buildActivity(ActStyleChooser.class).setup().get().styleIntent(8);
		ActStyleChooser8 chooser = Robolectric.buildActivity(ActStyleChooser8.class, intent).setup().get();
		GridView grid = (GridView) chooser.findViewById(R.id.style_frames);
		int[] shown = new int[grid.getAdapter().getCount()];
		for (int i = 0; i < shown.length; i++)
			shown[i] = (Integer) grid.getAdapter().getItem(i);
		assertArrayEquals(StyleFrames8.frames, shown);

		grid.performItemClick(null, 1, 1);
		Intent editor = shadowOf(chooser).getNextStartedActivity();
		assertEquals(ActStickerPath8.class.getName(), editor.getComponent().getClassName());
		assertEquals(8, editor.getIntExtra("type", 0));
		assertEquals(StyleFrames8.frames[1], editor.getIntExtra("frame", 0));
	}
}
