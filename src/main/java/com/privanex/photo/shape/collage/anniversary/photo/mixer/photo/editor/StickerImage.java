/*
 * Models one bitmap placed on a canvas and centred on a given point. The constructor derives hit
 * bounds and a top-left draw position from the bitmap's size, then builds a translation matrix.
 * containsPoint tests a point against those bounds. draw paints the bitmap at the stored draw
 * position with anti-aliasing.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public class StickerImage {
	public float drawTop;
	public float drawLeft;
	public float posY;
	public float posX;
	public float left;
	public float top;
	public float right;
	public float bottom;
	public int opacity;
	public int tintColor;
	public float scale;
	private Paint paint;
	public Bitmap bitmap;
	public boolean flipped;
	public RectF bounds;
	public Matrix matrix;
	public Matrix drawMatrix;
	public Boolean selected;

	/**
	 * bitmap must be non-null, because its width and height are read during construction.
	 */
	public StickerImage(Bitmap bitmap, float x, float y) {
		this.bounds = new RectF();
		this.matrix = new Matrix();
		this.drawMatrix = new Matrix();
		this.scale = 1F;
		this.selected = false;
		this.paint = new Paint();
		// Tint and opacity both start at zero, and draw uses neither of them.
		this.tintColor = 0x00000000;
		this.opacity = 0x00000000;
		this.flipped = false;
		this.bitmap = bitmap;
		this.posX = x;
		this.posY = y;
		// Hit bounds are the drawn area, centred on (x,y). For a 100x60 bitmap at (200,150) they
		// are 150..250 by 120..180.
		this.left = (x - bitmap.getWidth() / 2F);
		this.top = (y - bitmap.getHeight() / 2F);
		this.right = (x + bitmap.getWidth() / 2F);
		this.bottom = (y + bitmap.getHeight() / 2F);
		
		this.bounds.set(this.left, this.top, this.right, this.bottom);
		this.drawLeft = x - bitmap.getWidth() / 2F;
		this.drawTop = y - bitmap.getHeight() / 2F;
		
		this.updateMatrix();
	}
	
	/**
	 * Bounds are copied once at construction, so later changes to posX, posY, left or top do not
	 * move the hit area unless bounds is set again.
	 */
	public Boolean containsPoint(float x, float y) {
		return (this.bounds.contains(x,y));
	}
	
	public void updateMatrix() {
		this.matrix.reset();
		// Translates to left/top, the same point as drawLeft/drawTop. draw() does not use this matrix.
		this.matrix.postTranslate(this.left,this.top);
	}
	
	public void draw(Canvas canvas) {
		this.paint.setAntiAlias(true);
		canvas.save();
		canvas.drawBitmap(this.bitmap, this.drawLeft, this.drawTop, this.paint);
		canvas.restore();
	}
}
