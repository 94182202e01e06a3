/*
 * An editable text field whose letters can be painted with a tiled image and whose whole drawing
 * is faded by one opacity value. setTexture and setTextColor both act on the text paint, so
 * whichever runs last decides how the letters are filled.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text dialog's editor: besides font, colour, background and alignment it can fill its
 * letters with a texture and draws itself (background included) at an opacity.
 */
public class TextEditView extends EditText {
	/**
	 * Alpha of the layer that draw() paints through; it starts fully opaque.
	 */
	private int opacity = 255;

	public TextEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Fills the letters with the drawable, repeated; a colour set later replaces it. */
	public void setTexture(int resId) {
		// The resource is decoded on every call, and the bitmap tiles in both directions across
		// the text.
		getPaint().setShader(new BitmapShader(BitmapFactory.decodeResource(getResources(), resId),
				Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
		invalidate();
	}

	@Override
	public void setTextColor(int color) {
		// Clearing the shader first lets a plain colour replace a texture; a shader left on the
		// paint would keep filling the letters.
		getPaint().setShader(null);
		super.setTextColor(color);
	}

	/** 0 (invisible) to 255 (opaque). */
	public void setOpacity(int opacity) {
		this.opacity = opacity;
		invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		// Drawing into one offscreen layer fades text and background together, so 128 gives about
		// half opacity for the whole view rather than for each part separately.
		canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), opacity);
		super.draw(canvas);
		canvas.restore();
	}
}
