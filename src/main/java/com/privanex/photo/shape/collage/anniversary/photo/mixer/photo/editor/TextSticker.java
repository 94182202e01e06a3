/*
 * Draws a line of text once into a bitmap and wraps it as a sticker layer, so afterwards it
 * behaves like any other image on the collage. A given font path is loaded through TypefaceLoader
 * before drawing.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A text layer: the text drawn once in its font (an asset or file path; null for the default),
 * size and colour, then placed, moved and deleted like a sticker.
 */
public class TextSticker extends StickerItem {

	public TextSticker(String text, String fontPath, int textSize, int color, String hexColor,
			Resources res, Context context) {
		// A null fontPath skips the loader and leaves the paint's typeface null, which Paint
		// treats as the default face.
		super(render(text, fontPath == null ? null : TypefaceLoader.loadTypeface(context, fontPath), textSize, color), res);
		setSticker(true);
	}

	private static Bitmap render(String text, Typeface typeface, int textSize, int color) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(typeface);
		paint.setTextSize(textSize);
		paint.setColor(color);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// Width is the measured advance and height the ascent-to-descent span, each rounded up
		// plus one pixel; a 100.2 px line with ascent -37.1 and descent 9.8 gives a 102 by 48
		// bitmap.
		Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)) + 1,
				(int) Math.ceil(metrics.descent - metrics.ascent) + 1, Bitmap.Config.ARGB_8888);
		// The baseline sits at -ascent so the tops of the tallest glyphs reach row zero.
		new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
		return bitmap;
	}

	/**
	 * Only passes the flag on to setSelected.
	 */
	public void setShadowEnabled(boolean selected) {
		setSelected(selected);
	}

	/**
	 * setOutlined and setDeletable both pass their flag to the same setEditable, so the later call
	 * decides.
	 */
	public void setOutlined(boolean editable) {
		setEditable(editable);
	}

	public void setDeletable(boolean editable) {
		setEditable(editable);
	}
}
