/*
 * Builds the style list at runtime: for each style number 0 to 9 it asks styleIntent for a screen
 * and adds a button that starts it. Styles 0 to 7 open an editor directly with two int extras;
 * styles 8 and 9 open a frame grid first.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Lists the collage styles; a tap opens the style's editor, or for styles 8 and 9 their frame
 * grid.
 */
public class ActStyleChooser extends Activity {

	/**
	 * The screen a style opens, or null for a style whose editor is not part of the app.
	 */
	Intent styleIntent(int style) {
		switch (style) {
		case 0:
			// Each editor gets the first id of the frame table its style uses; styles 1 and 4 both
			// start from FrameLoader's table.
			return editor(ActStickerPath0.class, 0, FrameResources.frameIds[0]);
		case 1:
			return editor(ActStickerPath1.class, 1, FrameLoader.frameIds[0]);
		case 2:
			return editor(ActStickerPath2.class, 2, BackgroundResources.backgroundIds[0]);
		case 3:
			return editor(ActStickerPath3.class, 3, FrameShapes.shapeIds[0]);
		case 4:
			return editor(ActStickerPath4.class, 4, FrameLoader.frameIds[0]);
		case 5:
			return editor(ActStickerPath5.class, 5, FrameLayoutTable.layoutIds[0]);
		case 6:
			return editor(ActStickerPath6.class, 6, FrameData.dataIds[0]);
		case 7:
			return editor(ActStickerPath7.class, 7, PatternResources.patternIds[0]);
		case 8:
			return new Intent(this, ActStyleChooser8.class);
		case 9:
			return new Intent(this, ActStyleChooser9.class);
		default:
			return null;
		}
	}

	/**
	 * Opens an editor with its style as "type" and the first frame of its list as "frame".
	 */
	Intent editor(Class<?> screen, int type, int frame) {
		return new Intent(this, screen).putExtra("type", type).putExtra("frame", frame);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_style_chooser);
		LinearLayout list = (LinearLayout) findViewById(R.id.style_list);
		for (int style = 0; style < 10; style++) {
			// Final so the anonymous listener captures this style's own intent; each button keeps
			// its own.
			final Intent intent = styleIntent(style);
			if (intent == null)
				continue;
			Button button = new Button(this);
			// style + 1 makes the labels run 1 to 10 while the switch works on 0 to 9.
			button.setText(getString(R.string.style, style + 1));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intent);
				}
			});
			list.addView(button);
		}
	}
}
