/*
 * Draws the collage and turns touches into edits. onDraw paints, in order, the frame bitmap (the
 * textured one when set) stretched into imageRect, the plus button of every slot no photo covers,
 * the layers from bottom to top, and the freehand strokes last, so strokes always sit above
 * everything. Touches go to a GestureDetector unless drawing mode is on; in drawing mode each down
 * starts a new stroke instead. imageRect and the slot buttons exist only after a frame bitmap is
 * set and setupFrame has supplied the screen size. Every placing call acts on the most recently
 * added layer, so addSticker must come before its placing call.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The collage of every editor: the frame image with its texture and shadow (setShadowBitmap) in
 * imageRect, a plus button on each empty slot, the layers (photos clipped to their slots, stickers
 * and text, moved by touch) and the hand drawing on top. A tap on a plus reports the 1-based slot to the
 * tap listener; a long press or double tap on a layer reports the layer. The editors' names for
 * one operation stand as one-line aliases of one implementation.
 */
public class StickerPathView extends View {

	/**
	 * Where the frame image is drawn, in view coordinates: centred in the screen-sized box given to
	 * setupFrame. bounds and imageBounds are the same object.
	 */
	public final RectF imageRect = new RectF();
	/**
	 * These are aliases of imageRect, not copies, so anything holding bounds or imageBounds sees
	 * every update layoutImage makes.
	 */
	public final RectF bounds = imageRect;
	public final RectF imageBounds = imageRect;

	/**
	 * Drawn in list order, so index 0 lies underneath; layerAt searches from the end so the
	 * visually topmost layer wins a touch.
	 */
	private final ArrayList<StickerItem> layers = new ArrayList<StickerItem>();
	/**
	 * Each stroke keeps its own Paint copy, so later colour or width changes leave earlier strokes
	 * as they were.
	 */
	private final ArrayList<Pair<Path, Paint>> strokes = new ArrayList<Pair<Path, Paint>>();
	/**
	 * Strokes taken off by undoDrawing, newest last. redoDrawing pops from the end, and any new
	 * stroke clears this list, so redo only replays an unbroken run of undos.
	 */
	private final ArrayList<Pair<Path, Paint>> undone = new ArrayList<Pair<Path, Paint>>();
	/**
	 * Template for new strokes: round caps and joins, 10 px wide until setDrawSize. Only copies of
	 * it are stored with strokes.
	 */
	private final Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Supplies the slot centres for frameId in the frame bitmap's own pixel coordinates;
	 * plusButtons maps them into the view.
	 */
	private final FramePathStore framePathStore = new FramePathStore();
	private final GestureDetector gestures;
	/**
	 * image sets the mapping from slot coordinates to the view; textured only replaces it when
	 * drawing; plus is the bitmap shown on empty slots.
	 */
	private Bitmap image, textured, plus;
	/**
	 * Until setupFrame supplies this, layoutImage returns early and imageRect stays empty.
	 */
	private Point screen;
	private int frameId;
	private int layerNumber;
	/**
	 * When true, onTouchEvent builds strokes and the gesture detector sees nothing, so layers
	 * cannot be moved and slots cannot be tapped.
	 */
	private boolean drawing;
	/**
	 * Set in onDown and read by the tap and scroll handlers, so a tap that lands on a layer never
	 * reaches a plus button underneath it.
	 */
	private StickerItem touched;
	private DimensionCallback tapListener;
	private ItemSelectCallback buttonListener;

	public StickerPathView(Context context, AttributeSet attrs) {
		super(context, attrs);
		drawPaint.setStyle(Paint.Style.STROKE);
		drawPaint.setStrokeCap(Paint.Cap.ROUND);
		drawPaint.setStrokeJoin(Paint.Join.ROUND);
		drawPaint.setStrokeWidth(10);
		// onDown returning true is what keeps the move and up events of a gesture coming to this
		// detector; without it only the down would be seen.
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Chosen once per gesture, so a drag keeps moving the same layer even when the
				// finger passes over another one.
				touched = layerAt(e.getX(), e.getY());
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				ArrayList<StickerImage> buttons = plusButtons();
				// The loop runs only when the down hit no layer, and null entries are filled
				// slots. i is 0-based, so a tap on the second slot reports 2.
				for (int i = 0; touched == null && i < buttons.size(); i++) {
					if (buttons.get(i) != null && buttons.get(i).containsPoint(e.getX(), e.getY()) && tapListener != null) {
						tapListener.onDimensionsChanged(0, i + 1);
						break;
					}
				}
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				if (touched != null) {
					// dx and dy run from the current point back to the previous one, so the layer
					// moves by their negatives: a finger moving right by 5 px gives dx = -5 and a
					// +5 translation.
					touched.matrix.postTranslate(-dx, -dy);
					invalidate();
				}
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				// Long press and double tap both report the layer, through the same path.
				select(e);
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				select(e);
				return true;
			}
		});
	}

	/**
	 * Hit-tests afresh rather than reusing touched. Nothing is reported when no listener is set or
	 * when the touch is on bare frame.
	 */
	private void select(MotionEvent e) {
		StickerItem layer = layerAt(e.getX(), e.getY());
		if (layer != null && buttonListener != null) {
			buttonListener.onItemSelected(layer, new TouchInfo(e.getX(), e.getY()), 0);
		}
	}

	/** The topmost layer at (x, y), or null. */
	private StickerItem layerAt(float x, float y) {
		for (int i = layers.size() - 1; i >= 0; i--) {
			if (layers.get(i).contains(x, y)) {
				return layers.get(i);
			}
		}
		return null;
	}

	/**
	 * The plus button of each slot in view coordinates, null for a slot that a photo fills.
	 */
	private ArrayList<StickerImage> plusButtons() {
		ArrayList<StickerImage> buttons = new ArrayList<StickerImage>();
		// Until both the frame and the plus bitmap exist there are no buttons, so onDraw draws
		// none and taps match none.
		if (image == null || plus == null) {
			return buttons;
		}
		// One entry per slot, in the store's order; that order fixes the slot number a tap
		// reports.
		for (float[] centre : framePathStore.getPositions(frameId)) {
			// Maps frame pixels to view pixels. For example, a centre at x = 300 in a 600-px-wide
			// frame drawn into a 420-px-wide imageRect whose left is 30 lands at 300 * 420 / 600 +
			// 30 = 240.
			float x = centre[0] * imageRect.width() / image.getWidth() + imageRect.left;
			float y = centre[1] * imageRect.height() / image.getHeight() + imageRect.top;
			StickerImage button = new StickerImage(plus, x, y);
			for (StickerItem layer : layers) {
				// Only layers with a clip path hide a button; a sticker or text over the centre
				// leaves it showing. The null is still added so list indices keep matching slot
				// numbers.
				if (layer.clipPath != null && layer.contains(x, y)) {
					button = null;
				}
			}
			buttons.add(button);
		}
		return buttons;
	}

	/**
	 * Centres the image in the screen-sized box at 70 % of the largest scale that fits, clear of
	 * the bars over and under the collage.
	 */
	private void layoutImage() {
		if (image == null || screen == null) {
			return;
		}
		// Example: a 1080 × 1920 screen and a 1000 × 1000 frame give min(1.08, 1.92) = 1.08. Times
		// 0.7 that is 0.756, so the image is 756 px square with left (1080 - 756) / 2 = 162 and
		// top (1920 - 756) / 2 = 582.
		float scale = 0.7f * Math.min((float) screen.x / image.getWidth(), (float) screen.y / image.getHeight());
		float left = (screen.x - image.getWidth() * scale) / 2, top = (screen.y - image.getHeight() * scale) / 2;
		// Right and bottom mirror left and top, which keeps the rect centred and sized at image
		// size × scale.
		imageRect.set(left, top, screen.x - left, screen.y - top);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawing prefers the textured bitmap, while plusButtons always maps slots with image's
		// size.
		Bitmap base = textured != null ? textured : image;
		if (base != null) {
			canvas.drawBitmap(base, null, imageRect, new Paint(Paint.FILTER_BITMAP_FLAG));
		}
		// Buttons are rebuilt on every draw from the current layers, so a slot's plus disappears
		// as soon as a clipped photo covers its centre.
		for (StickerImage button : plusButtons()) {
			if (button != null) {
				button.draw(canvas);
			}
		}
		for (StickerItem layer : layers) {
			layer.draw(canvas);
		}
		for (Pair<Path, Paint> stroke : strokes) {
			canvas.drawPath(stroke.first, stroke.second);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Outside drawing mode every event goes to the gesture detector, and its result is
		// returned.
		if (!drawing) {
			return gestures.onTouchEvent(e);
		}
		// Each down starts a new stroke with a snapshot of drawPaint and clears the redo history.
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			Path stroke = new Path();
			stroke.moveTo(e.getX(), e.getY());
			strokes.add(new Pair<Path, Paint>(stroke, new Paint(drawPaint)));
			undone.clear();
		} else if (!strokes.isEmpty()) {
			strokes.get(strokes.size() - 1).first.lineTo(e.getX(), e.getY());
		}
		invalidate();
		return true;
	}

	/** The slot-tap listener: onDimensionsChanged(0, 1-based slot). */
	public void setOnTapListener(DimensionCallback listener) {
		tapListener = listener;
	}

	/** The layer listener: onItemSelected(layer, touch, 0). */
	public void setOnButtonClickListener(ItemSelectCallback listener) {
		buttonListener = listener;
	}

	public void setDrawColor(int color) {
		// Affects only strokes started afterwards, since each stroke keeps its own paint copy.
		drawPaint.setColor(color);
	}

	public void setPaintColor(int color) {
		setDrawColor(color);
	}

	public void setDrawSize(int size) {
		// Like the colour, the width reaches only strokes begun after this call.
		drawPaint.setStrokeWidth(size);
	}

	/** The first frame image, before setupFrame. */
	public void setFrameBitmap(Bitmap frame) {
		// layoutImage runs at once, but imageRect stays unchanged until setupFrame has given a
		// screen size.
		image = frame;
		layoutImage();
	}

	public void setBitmap(Bitmap frame) {
		setFrameBitmap(frame);
	}

	public void setFrameImage(Bitmap frame) {
		setFrameBitmap(frame);
	}

	public void setFrame(Bitmap frame) {
		setFrameBitmap(frame);
	}

	/**
	 * The frame whose slots are shown, the plus button for empty slots and the screen size whose
	 * box the image is centred in.
	 */
	public void setupFrame(int frameId, Bitmap plus, Point screen) {
		// frameId selects which slot positions plusButtons reads on the next draw.
		this.frameId = frameId;
		this.plus = plus;
		this.screen = screen;
		layoutImage();
	}

	public void setup(int frameId, Bitmap plus, Point screen) {
		setupFrame(frameId, plus, screen);
	}

	public void init(int frameId, Bitmap plus, Point screen) {
		setupFrame(frameId, plus, screen);
	}

	/** The textured and shadowed frame, the size of getImage(), drawn in its place. */
	public void setShadowBitmap(Bitmap textured) {
		// Not passed through layoutImage; placement and slot mapping always follow image's size.
		this.textured = textured;
	}

	public Bitmap getImage() {
		return image;
	}

	/** Changes the frame; imageRect and the slots follow before this returns. */
	public void setFrame(Bitmap frame, int frameId) {
		// Layers already added are not moved or re-clipped by a frame change.
		this.frameId = frameId;
		setFrameBitmap(frame);
	}

	public void setFrameBitmap(Bitmap frame, int frameId) {
		setFrame(frame, frameId);
	}

	public void changeFrame(Bitmap frame, int frameId) {
		setFrame(frame, frameId);
	}

	/** Adds a layer on top; the placing calls below act on the last one added. */
	public void addSticker(StickerItem layer) {
		// There is no limit on the count. The new layer draws above all earlier ones and the plus
		// buttons, but below the strokes.
		layers.add(layer);
	}

	public void addItem(StickerItem layer) {
		addSticker(layer);
	}

	public void addTextItem(StickerItem layer) {
		addSticker(layer);
	}

	public void addText(StickerItem layer) {
		addSticker(layer);
	}

	/**
	 * Places the last layer: with a slot outline (view coordinates) the photo covers the outline
	 * and is clipped to it; without one (text) it is centred in rect.
	 */
	public void setStickerFrame(Context context, RectF rect, Path path) {
		// If no layer has been added, get(-1) throws; the same holds for every last-layer call
		// below.
		StickerItem layer = layers.get(layers.size() - 1);
		if (path == null) {
			// Text keeps its natural size (scale 1) and gets no clip.
			layer.place(rect.centerX(), rect.centerY(), 1, null);
		} else {
			RectF area = new RectF();
			path.computeBounds(area, true);
			// Cover scale: the larger ratio fills the outline in both directions and overflows in
			// one. A 200 × 100 outline and a 400 × 400 photo give max(0.5, 0.25) = 0.5, a 200 ×
			// 200 image whose top and bottom are clipped away.
			layer.place(area.centerX(), area.centerY(), Math.max(area.width() / layer.bitmap.getWidth(),
					area.height() / layer.bitmap.getHeight()), path);
		}
	}

	public void placeItem(Context context, RectF rect, Path path) {
		setStickerFrame(context, rect, path);
	}

	public void setItemArea(Context context, RectF rect, Path path) {
		setStickerFrame(context, rect, path);
	}

	public void setStickerArea(Context context, RectF rect, Path path) {
		setStickerFrame(context, rect, path);
	}

	public void layoutLastItem(Context context, RectF rect, Path path) {
		setStickerFrame(context, rect, path);
	}

	public void placeSticker(Context context, RectF rect, Path path) {
		setStickerFrame(context, rect, path);
	}

	/**
	 * Centres the last layer (a sticker) on the image; scaled as a part of the image of the given
	 * {width, height} when scaleToImage.
	 */
	public void centerSticker(Context context, boolean scaleToImage, int[] imageSize) {
		// With scaleToImage, imageSize is the frame's pixel size, so a 1000-px frame drawn 756 px
		// wide gives scale 0.756 and the sticker keeps its size relative to the frame. Without it,
		// imageSize is never read and may be null.
		layers.get(layers.size() - 1).place(imageRect.centerX(), imageRect.centerY(),
				scaleToImage ? imageRect.width() / imageSize[0] : 1, null);
	}

	public void placeImage(Context context, boolean scaleToImage, int[] imageSize) {
		centerSticker(context, scaleToImage, imageSize);
	}

	public void placeSticker(Context context, boolean scaleToImage, int[] imageSize) {
		centerSticker(context, scaleToImage, imageSize);
	}

	public void fitLastItem(Context context, boolean scaleToImage, int[] imageSize) {
		centerSticker(context, scaleToImage, imageSize);
	}

	public void placeNewSticker(Context context, boolean scaleToImage, int[] imageSize) {
		centerSticker(context, scaleToImage, imageSize);
	}

	/** The 0-based slot of the last layer. */
	public void setStickerIndex(int slot) {
		// Throws when there are no layers, like the other last-layer calls.
		layers.get(layers.size() - 1).slot = slot;
	}

	public void selectItem(int slot) {
		setStickerIndex(slot);
	}

	public void setItemSlot(int slot) {
		setStickerIndex(slot);
	}

	public void setShapeIndex(int slot) {
		setStickerIndex(slot);
	}

	public void setLastItemSlot(int slot) {
		setStickerIndex(slot);
	}

	public void setSlotIndex(int slot) {
		setStickerIndex(slot);
	}

	public void setItemPosition(int slot) {
		setStickerIndex(slot);
	}

	/** The running number of the photo just added (1, 2, ...). */
	public void setLayerNumber(int number) {
		layerNumber = number;
	}

	public void setItemId(int number) {
		setLayerNumber(number);
	}

	public void setOrder(int number) {
		setLayerNumber(number);
	}

	public void setLastItemNumber(int number) {
		setLayerNumber(number);
	}

	public void setPhotoNumber(int number) {
		setLayerNumber(number);
	}

	public void setPhotoCount(int number) {
		setLayerNumber(number);
	}

	public void setStickerNumber(int number) {
		setLayerNumber(number);
	}

	/** The number of slots of the current frame: saving needs a photo in each. */
	public int getSlotCount() {
		// Counts the frame's slots from the store, regardless of how many layers currently exist.
		return FramePathStore.getPathPoints(frameId).length;
	}

	public int getLayerNumber() {
		return getSlotCount();
	}

	public int getItemCount() {
		return getSlotCount();
	}

	public int getPhotoCount() {
		return getSlotCount();
	}

	/** The filter a layer of this view is drawn with, null for none. */
	public StickerFilter findStickerFilter(Object layer) {
		// Anything not in this view's layer list, null included, gives null, so the cast only runs
		// on a layer of this view.
		return layers.contains(layer) ? ((StickerItem) layer).getFilter() : null;
	}

	public StickerFilter findFilter(Object layer) {
		return findStickerFilter(layer);
	}

	public StickerFilter getFilter(Object layer) {
		return findStickerFilter(layer);
	}

	public StickerFilter getStickerFilter(Object layer) {
		return findStickerFilter(layer);
	}

	public StickerFilter getItemFilter(Object layer) {
		return findStickerFilter(layer);
	}

	/** The live layer list, bottom first. */
	public ArrayList<StickerItem> getItems() {
		// Nothing here watches the list, so a caller that changes it must call invalidate itself.
		return layers;
	}

	public void clearStickers() {
		// Strokes and the redo list are kept, and no redraw is requested here.
		layers.clear();
	}

	public void clearAll() {
		clearStickers();
	}

	public void clearItems() {
		clearStickers();
	}

	/** While enabled a drag draws a stroke instead of touching layers and slots. */
	public void setDrawingEnabled(boolean enabled) {
		// A stroke in progress is not closed; the flag only changes where later events go.
		drawing = enabled;
	}

	public void setDrawMode(boolean enabled) {
		setDrawingEnabled(enabled);
	}

	public void undoDrawing() {
		if (!strokes.isEmpty()) {
			// Moves the stroke rather than dropping it, so redo can put it back with its own
			// paint.
			undone.add(strokes.remove(strokes.size() - 1));
			invalidate();
		}
	}

	public void undo() {
		undoDrawing();
	}

	public void undoDraw() {
		undoDrawing();
	}

	public void redoDrawing() {
		if (!undone.isEmpty()) {
			strokes.add(undone.remove(undone.size() - 1));
			invalidate();
		}
	}

	public void redo() {
		redoDrawing();
	}

	public void redoDraw() {
		redoDrawing();
	}

	/** Adds the drawable as a decorative sticker centred on the image. */
	public void addStickerResource(int resId) {
		// Decodes the drawable at resource size and marks it as a sticker. It is then scaled with
		// the frame's pixel size, so a frame bitmap must already be set.
		StickerItem sticker = new StickerItem(BitmapFactory.decodeResource(getResources(), resId), getResources());
		sticker.setSticker(true);
		addSticker(sticker);
		centerSticker(getContext(), true, new int[] { image.getWidth(), image.getHeight() });
	}

	public void setStickerResource(int resId) {
		addStickerResource(resId);
	}

	public void setTextureId(int resId) {
		addStickerResource(resId);
	}

	public void addBrushSticker(int resId) {
		addStickerResource(resId);
	}

	public void applyResource(int resId) {
		addStickerResource(resId);
	}

	public void replaceSelectedSticker(int resId) {
		addStickerResource(resId);
	}
}
