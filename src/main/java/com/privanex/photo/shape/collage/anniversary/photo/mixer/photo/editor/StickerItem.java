/*
 * Holds one layer's bitmap, placement matrix and optional clip outline. place sets the matrix and
 * clip together, contains hit-tests against that same state and draw renders with it, so all three
 * agree on where the layer sits. The rest is plain state kept for the editors, with several setter
 * names forwarding to a single field.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * A layer of the collage: a photo clipped to its slot, or a decorative sticker (isSticker), or a
 * text (TextSticker). The collage view places it through its matrix and clip; the editors' names
 * for one setter stand as one-line aliases.
 */
public class StickerItem {
	Bitmap bitmap;
	/** Image pixels to view coordinates. */
	final Matrix matrix = new Matrix();
	/** The slot outline in view coordinates that a photo is clipped to; null for stickers and text. */
	Path clipPath;
	/** The slot the layer was placed in (0-based), -1 for none. */
	int slot = -1;
	private RectF rect;
	private String path;
	private boolean sticker, selected, editable;
	private StickerFilter filter;

	public StickerItem(Bitmap bitmap, Resources res) {
		this.bitmap = bitmap;
	}

	/** The slot-centre rect the editor computed for the layer. */
	public void setRect(RectF rect) {
		this.rect = rect;
	}

	public void setFrame(RectF rect) {
		setRect(rect);
	}

	public void setBounds(RectF rect) {
		setRect(rect);
	}

	/** True for a decorative sticker or text, false for a photo. */
	public void setSticker(boolean sticker) {
		this.sticker = sticker;
	}

	public boolean isSticker() {
		return sticker;
	}

	/** The picture file a photo came from. */
	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public void setSource(String path) {
		setPath(path);
	}

	public void setSourcePath(String path) {
		setPath(path);
	}

	public void setImagePath(String path) {
		setPath(path);
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setActive(boolean selected) {
		setSelected(selected);
	}

	public void setTextSticker(boolean selected) {
		setSelected(selected);
	}

	public void setBorderEnabled(boolean selected) {
		setSelected(selected);
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setInPath(boolean editable) {
		setEditable(editable);
	}

	public void setLocked(boolean editable) {
		setEditable(editable);
	}

	public void setMovable(boolean editable) {
		setEditable(editable);
	}

	public void setBorderVisible(boolean editable) {
		setEditable(editable);
	}

	/** The filter the layer is drawn with; null for none. */
	public StickerFilter getFilter() {
		return filter;
	}

	public void setFilter(StickerFilter filter) {
		this.filter = filter;
	}

	/**
	 * Puts the bitmap's centre at (x, y) at the given scale, clipped to clip (null: unclipped).
	 */
	void place(float x, float y, float scale, Path clip) {
		clipPath = clip;
		// Scaling comes first, then a translation that centres the scaled bitmap. For example, a
		// 200x100 bitmap at scale 0.5 with centre (300, 400) becomes 100x50 and is offset to (250,
		// 375).
		matrix.setScale(scale, scale);
		matrix.postTranslate(x - bitmap.getWidth() * scale / 2, y - bitmap.getHeight() * scale / 2);
	}

	/**
	 * A photo is hit inside its slot outline, anything else on its bitmap.
	 */
	boolean contains(float x, float y) {
		if (clipPath != null) {
			RectF area = new RectF();
			clipPath.computeBounds(area, true);
			Region region = new Region();
			// Region.setPath needs a clip region. The path's bounds are truncated to int and
			// widened by one on the right and bottom, so the outline's edge pixels are not cut
			// off.
			region.setPath(clipPath, new Region((int) area.left, (int) area.top, (int) area.right + 1, (int) area.bottom + 1));
			return region.contains((int) x, (int) y);
		}
		Matrix inverse = new Matrix();
		// Maps the touch back into bitmap pixels. With the placement above, (260, 380) becomes
		// (20, 10), which lies inside the 200x100 bitmap.
		matrix.invert(inverse);
		float[] point = { x, y };
		inverse.mapPoints(point);
		return point[0] >= 0 && point[1] >= 0 && point[0] < bitmap.getWidth() && point[1] < bitmap.getHeight();
	}

	void draw(Canvas canvas) {
		// Bitmap filtering and anti-aliasing smooth the image once the matrix scales it.
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
		if (filter != null) {
			paint.setColorFilter(filter.colorFilter);
		}
		// save and restore keep this layer's clip from limiting the layers drawn after it.
		canvas.save();
		if (clipPath != null) {
			canvas.clipPath(clipPath);
		}
		canvas.drawBitmap(bitmap, matrix, paint);
		canvas.restore();
	}
}
