/*
 * Builds a photo collage on a StickerPathView. A frame bitmap supplies slot outlines, which are
 * scaled into view coordinates. Photos picked in a gallery activity are loaded into those slots as
 * StickerItem objects, and decorative stickers, text stickers and freehand drawing are layered on
 * top. onCreate wires the panels, reads the frame from the intent, initialises the view and builds
 * a shadow from a masked texture. Tapping a slot records its index and opens the picker, and the
 * result returns through onActivityResult to background tasks. mapToCanvas must run before any
 * slot path is built, because it sets the scaleX and scaleY fields that the path loops read.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.photo.shape.collage.maker.util.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Acts as click listener for its own buttons and, through the callback interfaces, receives slot
 * taps, item and frame selections, font choices and colour changes from the view, adapters and
 * dialogs.
 */
public class ActStickerPath3 extends Activity implements View.OnClickListener,
		DimensionCallback, ItemSelectCallback, ColorSelectListener {

	/**
	 * Touch position saved by onItemSelected when a photo item is tapped; replaceStickerInPath
	 * later tests it against the slot region.
	 */
	private TouchInfo touchInfo;
	Context context;
	String currentPath;

	/**
	 * Stretches a drawable over a bitmap the size of the view's current image, then keeps the
	 * texture only where the image has content. Each output pixel is zeroed when the matching
	 * source pixel is exactly 0, so 0x00000000 becomes transparent while 0x00FFFFFF (transparent
	 * white) still keeps its texture. The resource must be a BitmapDrawable, or the cast throws
	 * ClassCastException.
	 */
	protected Bitmap applyMaskResource(int resID) {
		Bitmap output;
		Bitmap source = stickerPathView.getImage();
		Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
		BitmapDrawable drawable = (BitmapDrawable) this.getResources()
				.getDrawable(resID);
		output = Bitmap.createBitmap(rect.width(), rect.height(),
				Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		drawable.setBounds(rect);
		drawable.draw(canvas);
		// Mask image
		int[] argbMask = new int[rect.width() * rect.height()];
		// Both arrays hold width*height ints, so a 1000x1000 image needs two 4 MB buffers in
		// addition to the bitmaps.
		int[] argbImage = new int[rect.width() * rect.height()];
		source.getPixels(argbImage, 0, rect.width(), 0, 0, rect.width(),
				rect.height());
		output.getPixels(argbMask, 0, rect.width(), 0, 0, rect.width(),
				rect.height());
		// The stride equals the width, so index i is pixel (i % width, i / width) in both arrays.
		for (int i = 0; i < argbMask.length; i++) {
			if (argbImage[i] == 0)
				argbMask[i] = 0;
		}

		output.setPixels(argbMask, 0, rect.width(), 0, 0, rect.width(),
				rect.height());

		return output;
	}

	/**
	 * Same masking as applyMaskResource, but the layer is a solid fill of the given colour rather
	 * than a drawable.
	 */
	protected Bitmap applyColorMask(int color) {
		Bitmap output;
		Bitmap source = stickerPathView.getImage();
		Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
		output = Bitmap.createBitmap(rect.width(), rect.height(),
				Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		canvas.drawColor(color);
		// Mask image
		int[] argbMask = new int[rect.width() * rect.height()];
		int[] argbImage = new int[rect.width() * rect.height()];
		source.getPixels(argbImage, 0, rect.width(), 0, 0, rect.width(),
				rect.height());
		output.getPixels(argbMask, 0, rect.width(), 0, 0, rect.width(),
				rect.height());
		for (int i = 0; i < argbMask.length; i++) {
			if (argbImage[i] == 0)
				argbMask[i] = 0;
		}

		output.setPixels(argbMask, 0, rect.width(), 0, 0, rect.width(),
				rect.height());

		return output;
	}

	/**
	 * Produces the body with a black halo behind it. extractAlpha with a SOLID blur of radius 15
	 * returns an alpha mask that is grown outward, and offsetXY receives where to draw it so it
	 * lines up with the body. The output keeps the body's size, so any halo beyond the edges is
	 * cut off.
	 */
	public Bitmap createShadowBitmap(Bitmap body) {
		Bitmap output = Bitmap.createBitmap(body.getWidth(), body.getHeight(),
				Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		canvas.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Paint bodyPaint = new Paint();
		bodyPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
		int[] offsetXY = new int[2];
		Bitmap bmShadow = body.extractAlpha(bodyPaint, offsetXY);
		bodyPaint = new Paint();
		bodyPaint.setColor(Color.BLACK);
		canvas.drawBitmap(bmShadow, offsetXY[0], offsetXY[1], bodyPaint);
		// The mask is needed only for this one draw, so its pixel memory is released at once.
		bmShadow.recycle();
		canvas.drawBitmap(body, 0, 0, null);

		return output;
	}

	/**
	 * Throws IllegalArgumentException for an empty array, since nextInt(0) is illegal.
	 */
	public static int pickRandom(int[] rid) {
		return rid[new Random().nextInt(rid.length)];
	}

	/**
	 * Maps a rectangle in image pixels into view coordinates and stores the scale factors for
	 * later path building. Horizontal space is carv.x minus imageRect.left on both sides, divided
	 * by the image width. Example: carv.x 1080, imageRect.left 40, image width 500 gives fx 1000
	 * and scaleX 2.0, so stik.left 100 maps to 100*2+40 = 240.
	 */
	public RectF mapToCanvas(Point carv, RectF stik) {
		RectF dest = new RectF();
		Bitmap img = stickerPathView.getImage();
		float sh = carv.x;
		float sw = carv.y;
		int ih = img.getHeight()/1;
		int iw = img.getWidth()/1;

		int fy = (int) (sw - stickerPathView.imageRect.top*2f);// View Point offset
		int fx = (int) (sh - stickerPathView.imageRect.left*2f);// View Point offset

		float scaleY = (float) fy * 1f / (float) ih * 1f;
		float scaleX = (float) fx * 1f / (float) iw * 1f;
		// Side effect relied on by addStickerFromPath and rebuildStickersForFrame, which scale
		// outline points with these fields right after this call.
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		dest.set(stik.left * scaleX + stickerPathView.imageRect.left,
				stik.top * scaleY + stickerPathView.imageRect.top, stik.right * scaleX
						+ stickerPathView.imageRect.left, stik.bottom * scaleY
						+ stickerPathView.imageRect.top);

		return dest;
	}

	private static File workDir;
	/**
	 * Written only by mapToCanvas; they hold the factors from the most recent mapping.
	 */
	private float scaleY;
	private float scaleX;

	Bitmap bitmap;

	private FramePathStore frameShapes;

	private Point canvasSize;

	private int collageType;

	/**
	 * Holds a drawable resource id that doubles as the key into FramePathStore; 0 means no frame
	 * bitmap is loaded in onCreate.
	 */
	private int frameIndex = 0;

	private Bitmap frameBitmap;

	StickerPathView stickerPathView;

	private SeekBar drawSizeBar;

	private LinearLayout editTextPanel;

	private View drawPanel;

	private View framePanel;

	private View textureLayout;
	private LinearLayout textPanel;
	private EditText textInput;

	private TextSticker textSticker;

	private View stickerPanel;

	private float displayDensity;
	StickerAdapter stickerAdapter;
	LinearLayout colorsLayout;
	private GridView stickerGrid;

	ImageView doneButton, alignButton, texturesButton, colorButton,
			typefaceButton;

	private ImageView loveButton, emojiButton, flowerButton, comicButton;

	private Dialog stickerDialog;

	Dialog textDialog;

	TextEditView textEditor;

	FontAdapter fontAdapter;

	ColorAdapter colorAdapter;

	ColorGridAdapter paletteAdapter;

	GridView fontGrid, colorGrid, paletteGrid;

	ImageView keyboardButton;

	LoadingDialog loadingDialog;

	int textBackgroundColor;

	private String fontName;

	int stickerIndex;

	StickerItem pendingSticker;
	/**
	 * Default counter value; it is not read anywhere in this class.
	 */
	int pendingCount = 1;

	/**
	 * pickingBackground chooses the preference key pickColor starts from: true reads color_2,
	 * false reads color_1.
	 */
	boolean pickingBackground, canDrawNew = true;

	private SeekBar textSizeBar;

	String[] sampleTexts = new String[] { "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd",
			"Abcd" };

	/**
	 * Entries must match asset file names exactly, including the upper-case .TTF ones, because
	 * asset lookup is case-sensitive.
	 */
	String[] fontPaths = { "fonts/fontstar1.ttf", "fonts/fontstar2.ttf",
			"fonts/fontstar3.TTF", "fonts/fontstar4.ttf",
			"fonts/fontstar5.ttf", "fonts/fontstar6.ttf",
			"fonts/fontstar7.ttf", "fonts/fontstar8.ttf",
			"fonts/fontstar9.TTF", "fonts/fontstar10.ttf",
			"fonts/fontstar11.ttf", "fonts/fontstar12.ttf",
			"fonts/fontstar13.ttf", "fonts/fontstar14.TTF",
			"fonts/fontstar15.ttf", };

	/**
	 * Keeps onStickerResourceChosen on the branch that decodes a StickerItem instead of calling
	 * addStickerResource.
	 */
	public ActStickerPath3() {
		useDirectDraw = false;
	}

	/**
	 * Decodes in RGB_565, which uses half the memory of ARGB_8888 and has no alpha; dithering
	 * softens its colour banding. The small flag only controls density scaling: true scales to the
	 * screen density, false keeps the resource's native pixel size.
	 */
	private Bitmap getImageResource(int rid, boolean small) {

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inDither = true;
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		if (small) {
			opts.inScaled = true;
		} else {
			opts.inScaled = false;
		}

		return BitmapFactory.decodeResource(this.getResources(), rid, opts);
	}

	/**
	 * Ubhais negates y (vertical flip) and Aaadis negates x (horizontal flip), each producing a
	 * new filtered bitmap. Any other direction returns the same instance unchanged.
	 */
	public static Bitmap flipBitmap(Bitmap bitmap, FlipDirection flipDirection) {
		Matrix matrix = new Matrix();

		if (flipDirection == FlipDirection.Ubhais) {
			matrix.preScale(1.0f, -1.0f);
		} else if (flipDirection == FlipDirection.Aaadis) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return bitmap;
		}

		return bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}

	/**
	 * A view that has never been measured (height <= 0) is measured and laid out at the origin
	 * before drawing. Otherwise its current size and position are used. createBitmap throws
	 * IllegalArgumentException if the resulting width or height is 0.
	 */
	public static Bitmap captureView(View v) {
		int cHeight = v.getMeasuredHeight();
		Bitmap bitmap;

		if (cHeight <= 0) {
			v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			bitmap = Bitmap.createBitmap(v.getMeasuredWidth(),
					v.getMeasuredHeight(), Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);
		} else {
			bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
					Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);
		}

		return bitmap;
	}

	@Deprecated
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	private static Point getDisplaySize(final Display d) {
		Point p = new Point();
		try {
			d.getSize(p);
		} catch (NoSuchMethodError e) {
			// Older platforms lack Display.getSize
			p.x = d.getWidth();
			p.y = d.getHeight();
		}
		return p;
	}

	/**
	 * The view must be attached to a window, because its window token identifies which input to
	 * hide.
	 */
	public static void hideKeyboard(Context ctx, View v) {
		InputMethodManager mgr = (InputMethodManager) ctx
				.getSystemService(INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * Adds the picked photo to the slot the user tapped. selectedIndex is 1-based, which is why
	 * every lookup subtracts 1; a value of 0 would index -1 and throw. The image is loaded no
	 * larger than the canvas size. The slot outline is scaled into view coordinates to become the
	 * item's clip path.
	 */
	void addStickerFromPath(String savedName) {
		String path = savedName;
		float[][] centers = frameShapes.getPositions(frameIndex);
		float[][][] outlines = FramePathStore.getPathPoints(frameIndex);
		Path p = new Path();
		boolean first = true;
		float centerX = centers[selectedIndex - 1][0], centerY = centers[selectedIndex - 1][1];
		// A zero-size rectangle at the slot centre; mapToCanvas turns it into a single point in
		// view coordinates.
		RectF slotRect = new RectF(centerX - 0, centerY - 0, centerX + 0, centerY + 0);
		Bitmap img = ImageLoader.loadBitmap(ActStickerPath3.this, canvasSize.x,
				canvasSize.y, true, null, path);

		RectF mappedRect = null;
		float[][] outline = outlines[selectedIndex - 1];
		// Must come before the loop, because the loop reads the scaleX and scaleY values this call
		// stores.
		mappedRect = mapToCanvas(canvasSize, slotRect);
		for (int j = 0; j < outline.length; j++) {
			if (first) {
				first = false;
				p.moveTo(outline[j][0] * scaleX + stickerPathView.imageRect.left, outline[j][1]
						* scaleY + stickerPathView.imageRect.top);
			} else {
				p.lineTo(outline[j][0] * scaleX + stickerPathView.imageRect.left, outline[j][1]
						* scaleY + stickerPathView.imageRect.top);
			}
		}

		StickerItem si = new StickerItem(img, this.getResources());
		si.setRect(slotRect);
		si.setSticker(false);
		si.setPath(path);
		si.setTextSticker(false);
		stickerPathView.addSticker(si);
		stickerPathView.setStickerArea(getBaseContext(), mappedRect, p);
		stickerPathView.setShapeIndex(selectedIndex - 1);
		// Each call advances stickerSeq by one, whatever the slot, so it counts photos added
		// rather than distinct slots.
		stickerPathView.setOrder(stickerSeq++);

	}

	/**
	 * Starts at 1, so after n calls to addStickerFromPath it equals n+1. Saving needs it to exceed
	 * the slot count: with 3 slots, three additions give 4 > 3.
	 */
	private int stickerSeq = 1;

	/**
	 * Swaps the photo in an existing slot. descrash must be a StickerItem; its slot field is a
	 * 0-based index, unlike selectedIndex. The replacement happens only if the last recorded touch
	 * lies inside interestPath. When it does, the old item's filter is carried over, or the view's
	 * filter for it if the item has none, and the old item is removed from the view's list before
	 * the new one is added.
	 */
	void replaceStickerInPath(String savedName, Path interestPath,
			Object descrash) {
		String path = savedName;
		float[][] centers = frameShapes.getPositions(frameIndex);
		float centerX = centers[((StickerItem) descrash).slot][0], centerY = centers[((StickerItem) descrash).slot][1];
		RectF slotRect = new RectF(centerX - 0, centerY - 0, centerX + 0, centerY + 0);
		Bitmap img = ImageLoader.loadBitmap(ActStickerPath3.this, canvasSize.x,
				canvasSize.y, true, null, path);
		RectF mappedRect = null;

		mappedRect = mapToCanvas(canvasSize, slotRect);
		boolean in = false;

		Region r = new Region();
		RectF bounds = new RectF();
		interestPath.computeBounds(bounds, true);
		// Region.setPath needs a clip region; using the path's own bounds keeps the whole shape.
		// The touch point is truncated to int before the containment test.
		r.setPath(interestPath,
				new Region((int) bounds.left, (int) bounds.top,
						(int) bounds.right, (int) bounds.bottom));

		for (int j = 0; j < centers.length; j++) {
			if (r.contains((int) touchInfo.getX(), (int) touchInfo.getY())) {
				in = true;
				break;
			}
		}
		if (in) {
			StickerItem si = new StickerItem(img, this.getResources());
			si.setRect(slotRect);
			StickerFilter cf = ((StickerItem) descrash).getFilter();
			if (cf == null) {
				cf = stickerPathView.getFilter(descrash);
			}
			stickerPathView.getItems().remove(descrash);
			si.setPath(path);
			si.setSticker(false);
			si.setTextSticker(false);
			stickerPathView.addSticker(si);
			stickerPathView.setShapeIndex(((StickerItem) descrash).slot);
			stickerPathView.setStickerArea(getBaseContext(), mappedRect, interestPath);
			if (cf != null) {
				si.setFilter(cf);
			}
		}

	}

	/**
	 * Hands the bitmap to SaveCollageTask2 to save it.
	 */
	private void saveCollage(Bitmap bmp) {
		(new SaveCollageTask2(this, this, bmp)).execute();
	}

	private void setupTextWatchers() {
		textInput.addTextChangedListener(new TextChangeWatcher2(this));
		textInput.setOnFocusChangeListener(new TextFocusListener2(this));

	}

	final void hideTextKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
	}

	/**
	 * Inflates one row per FrameIds.frameIds entry, shows that drawable, and sets the row's id to
	 * the array index i so a click handler can read the index from the view. filterContainer must
	 * already be assigned, as onCreate does before calling this.
	 */
	@SuppressLint("InflateParams")
	private void populateFilterList() {

		if (filterContainer != null) {
			filterContainer.removeAllViews();
		}
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < FrameIds.frameIds.length; i++) {
			View addView = null;
			RelativeLayout newTextView = null;
			addView = layoutInflater.inflate(
					R.layout.d01525, null);
			newTextView = (RelativeLayout) addView;
			newTextView.setId(i);
			newTextView.setOnClickListener(new FilterClickListener2(this));
			ImageView iv = (ImageView) newTextView
					.findViewById(R.id.item_imageview2);

			iv.setImageResource(FrameIds.frameIds[i]);

			filterContainer.addView(newTextView);
		}

	}

	private LinearLayout filterContainer;

	/**
	 * Width and height in pixels from the current display metrics.
	 */
	final Point getScreenSize() {
		DisplayMetrics dm = getResources().getDisplayMetrics();

		Point size = new Point(dm.widthPixels, dm.heightPixels);
		return size;
	}

	private void openGalleryPicker() {

		startActivityForResult(new Intent(this, ActGallery.class), 100);
	}

	/**
	 * Moves the existing photos into a newly chosen frame's slots. A snapshot is taken because
	 * clearStickers empties the view's list. Only StickerItems that are not decorative are
	 * re-added, in list order, one per slot; decorative stickers and other layers are not put
	 * back. Photos beyond the new frame's slot count are dropped, so 4 photos moved into a 3-slot
	 * frame keep the first 3.
	 */
	private void rebuildStickersForFrame(int frameId) {
		float[][] centers = frameShapes.getPositions(frameId);
		float[][][] outlines = FramePathStore.getPathPoints(frameId);

		ArrayList<Object> temp = new ArrayList<Object>(
				stickerPathView.getItems());
		stickerPathView.clearStickers();
		int i = 0;
		float[][] outline = null;
		for (Object layer : temp) {
			if (layer instanceof StickerItem) {
				if (((StickerItem) layer).isSticker()) {
					continue;
				}
				StickerItem item = (StickerItem) layer;
				if (i >= outlines.length) {
					break;
				}
				Path p = new Path();
				boolean first = true;
				float centerX = centers[i][0], centerY = centers[i][1];
				RectF slotRect = new RectF(centerX - 0, centerY - 0, centerX + 0, centerY + 0);

				RectF mappedRect = null;
				outline = outlines[i];
				// Sets scaleX and scaleY for this frame before the outline loop reads them.
				mappedRect = mapToCanvas(canvasSize, slotRect);
				for (int j = 0; j < outline.length; j++) {
					if (first) {
						first = false;
						p.moveTo(outline[j][0] * scaleX + stickerPathView.imageRect.left,
								outline[j][1] * scaleY + stickerPathView.imageRect.top);
					} else {
						p.lineTo(outline[j][0] * scaleX + stickerPathView.imageRect.left,
								outline[j][1] * scaleY + stickerPathView.imageRect.top);
					}
				}
				item.setRect(mappedRect);

				item.setTextSticker(false);
				stickerPathView.addSticker(item);

				stickerPathView.setStickerArea(getBaseContext(), mappedRect, p);

				stickerPathView.setShapeIndex(i);
				stickerPathView.invalidate();
				i++;
			}
		}
	}

	/**
	 * Masking with 0xFFFFFFFF leaves an int unchanged, and %X prints a negative int in two's
	 * complement. So opaque 0xFFF31919 becomes "#FFF31919" (8 digits with alpha), while 0x00123456
	 * becomes "#123456".
	 */
	private String toHexColor(int colorCode2) {
		String actualHexColor2 = String.format("#%06X", (colorCode2 & 0xFFFFFFFF));
		return actualHexColor2;
	}

	/**
	 * Closes the first visible panel in a fixed order: text edit, draw, texture, sticker, text,
	 * frame. Only when none is visible does the activity leave. Calling super.onBackPressed
	 * directly avoids the overridden onBackPressed, which would loop back here.
	 */
	private void hideTopPanel() {
		{
			stickerPathView.setDrawMode(false);
			stickerPathView.setDrawMode(false);
			if (editTextPanel.isShown()) {
				editTextPanel.setVisibility(View.GONE);

			} else {
				if (drawPanel.isShown()) {
					drawPanel.setVisibility(View.GONE);
				} else {
					if (textureLayout.isShown()) {
						textureLayout.setVisibility(View.GONE);
					} else {
						if (stickerPanel.isShown()) {
							stickerPanel.setVisibility(View.GONE);

						} else {
							if (textPanel.isShown()) {
								textPanel.setVisibility(View.GONE);

							} else {
								if (framePanel.isShown()) {
									framePanel.setVisibility(View.GONE);
								} else {
									super.onBackPressed();
								}
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Renders the view at its current size. It must have been laid out, since a zero width or
	 * height makes createBitmap throw.
	 */
	private Bitmap captureCanvas() {
		Bitmap capturedBitmap = Bitmap.createBitmap(
				stickerPathView.getWidth(), stickerPathView.getHeight(),
				Config.ARGB_8888);
		Canvas canvas = new Canvas(capturedBitmap);
		stickerPathView.draw(canvas);
		return capturedBitmap;
	}

	/**
	 * Builds a new fullscreen dialog on every call and reassigns the text fields from it.
	 * onFontSelected, onTextColorChanged and onTextBackgroundChanged write to textEditor and
	 * textSizeBar, so this must run before any of them. The text area is sized to half of
	 * ScreenUtils.screenHeight, and the soft keyboard is forced up.
	 */
	private void showTextDialog() {
		textDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.d01527);

		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		textDialog.show();
		RelativeLayout rl = (RelativeLayout) textDialog
				.findViewById(R.id.main_text_relative2);
		rl.getLayoutParams().height = ScreenUtils.screenHeight / 2;

		keyboardButton = (ImageView) textDialog
				.findViewById(R.id.main_text_img_kb);
		typefaceButton = (ImageView) textDialog
				.findViewById(R.id.main_text_img_typeface);
		colorButton = (ImageView) textDialog
				.findViewById(R.id.main_text_img_color);
		texturesButton = (ImageView) textDialog
				.findViewById(R.id.main_text_img_textures);
		alignButton = (ImageView) textDialog
				.findViewById(R.id.main_text_img_align);
		doneButton = (ImageView) textDialog
				.findViewById(R.id.main_text_img_done);
		textEditor = (TextEditView) textDialog
				.findViewById(R.id.main_text_edittext);
		fontGrid = (GridView) textDialog.findViewById(R.id.main_text_gridView);
		colorGrid = (GridView) textDialog
				.findViewById(R.id.main_text_gv_colors);
		paletteGrid = (GridView) textDialog
				.findViewById(R.id.main_text_colors2);
		colorsLayout = (LinearLayout) textDialog
				.findViewById(R.id.linearColors1);
		textSizeBar = (SeekBar) textDialog
				.findViewById(R.id.main_text_seekbar);

		textEditor.setGravity(Gravity.CENTER);
		textSizeBar.setOnSeekBarChangeListener(new TextAlphaSeekListener(this));
		doneButton.setOnClickListener(new TextDoneClickListener2(this));
		texturesButton.setOnClickListener(new TextTextureClickListener(this));
		alignButton.setOnClickListener(new TextAlignClickListener(this));
		colorButton.setOnClickListener(new TextColorClickListener2(this));
		typefaceButton.setOnClickListener(new TypefaceClickListener(this));
		keyboardButton.setOnClickListener(new TextKeyboardClickListener(this));

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);

	}

	/**
	 * Builds a new fullscreen sticker dialog on every call. The adapter receives this activity as
	 * its callback, so a chosen sticker arrives in onStickerResourceChosen, which dismisses the
	 * dialog. The four category buttons get their own listeners.
	 */
	private void showStickerDialog() {
		stickerDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.dialog_sticker);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);

		stickerGrid = (GridView) stickerDialog
				.findViewById(R.id.gridViewSticker);

		stickerAdapter = new StickerAdapter(this, R.layout.d01127,
				StickerData.stickers, this);
		stickerGrid.setAdapter(stickerAdapter);

		emojiButton = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_emoji);
		loveButton = (ImageView) stickerDialog

		.findViewById(R.id.imgview_sticker_love);
		flowerButton = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_flower);
		comicButton = (ImageView) stickerDialog
				.findViewById(R.id.imgview_sticker_comic);

		emojiButton.setOnClickListener(new EmojiStickerClickListener(this));

		loveButton.setOnClickListener(new LoveStickerClickListener(this));

		flowerButton.setOnClickListener(new FlowerStickerClickListener(this));

		comicButton.setOnClickListener(new ComicStickerClickListener(this));

		stickerDialog.show();
	}

	/**
	 * 1-based slot number from onDimensionsChanged, consumed by addStickerFromPath.
	 */
	private int selectedIndex;
	private InterstitialAd interstitialAd;

	/**
	 * Shows the interstitial when it is ready; otherwise it requests a load so that a later call
	 * can show it.
	 */
	final void showAdIfLoaded() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitialAd();

		}
	}

	/**
	 * interstitialAd must not be null; onCreate creates it before the first call. The request is
	 * skipped when an ad is already loaded, and it is tagged for child-directed treatment.
	 */
	final void loadInterstitialAd() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Posts AdDelayRunnable2 after 2000 ms on a Handler bound to the calling thread's looper.
	 */
	final void delayedAdShow() {
		Handler handler = new Handler();
		handler.postDelayed(new AdDelayRunnable2(this), 2000);
	}

	boolean isBitmapEdited;

	/**
	 * Dispatches on view id. Each panel button hides the other panels before opening its own,
	 * while the text and sticker buttons open dialogs instead. Draw mode is switched on only by
	 * the draw button and the draw tools, and off by the other buttons.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.main_draw) {
			if (drawPanel.isShown()) {
				stickerPathView.setDrawMode(false);
				drawPanel.setVisibility(View.GONE);

			} else {

				stickerPathView.setDrawMode(true);

				editTextPanel.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				textPanel.setVisibility(View.GONE);
				framePanel.setVisibility(View.GONE);
				drawPanel.setVisibility(View.VISIBLE);

				Animation anim = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.animation_1);
				drawPanel.startAnimation(anim);
			}
		} else if (v.getId() == R.id.main_sticker) {
			stickerPathView.setDrawMode(false);
			if (stickerPanel.getVisibility() == View.VISIBLE) {
				stickerPanel.setVisibility(View.GONE);

			} else {
				editTextPanel.setVisibility(View.GONE);

				textPanel.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				drawPanel.setVisibility(View.GONE);
				framePanel.setVisibility(View.GONE);
				showStickerDialog();
			}

		} else if (v.getId() == R.id.imageview_stickers) {
			stickerPanel.setVisibility(View.GONE);

		} else if (v.getId() == R.id.main_frame) {
			stickerPathView.setDrawMode(false);

			if (framePanel.getVisibility() == View.VISIBLE) {
				framePanel.setVisibility(View.GONE);

			} else {
				editTextPanel.setVisibility(View.GONE);

				textPanel.setVisibility(View.GONE);

				textureLayout.setVisibility(View.GONE);

				drawPanel.setVisibility(View.GONE);

				stickerPanel.setVisibility(View.GONE);

				framePanel.setVisibility(View.VISIBLE);
				Animation anim = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.animation_1);
				framePanel.startAnimation(anim);

			}
		}

		else if (v.getId() == R.id.main_texture) {
			stickerPathView.setDrawMode(false);
			if (textureLayout.getVisibility() == View.VISIBLE) {
				textureLayout.setVisibility(View.GONE);

			} else {
				Animation anim = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.animation_1);
				textureLayout.startAnimation(anim);
				editTextPanel.setVisibility(View.GONE);

				stickerPanel.setVisibility(View.GONE);

				textPanel.setVisibility(View.GONE);

				framePanel.setVisibility(View.GONE);
			
				textureLayout.setVisibility(View.VISIBLE);
				drawPanel.setVisibility(View.GONE);
			}

		} else if (v.getId() == R.id.imageview_done) {
			textureLayout.setVisibility(View.GONE);

		} else if (v.getId() == R.id.main_text) {
			stickerPathView.setDrawMode(false);
			if (editTextPanel.getVisibility() == View.VISIBLE) {
				editTextPanel.setVisibility(View.GONE);

			} else {
				textPanel.setVisibility(View.GONE);

				textureLayout.setVisibility(View.GONE);

				stickerPanel.setVisibility(View.GONE);

				framePanel.setVisibility(View.GONE);

				drawPanel.setVisibility(View.GONE);
				showTextDialog();
			}

		}  else if (v.getId() == R.id._draw_hand5) {
			stickerPathView.setDrawMode(true);
			stickerPathView.undoDraw();

		} else if (v.getId() == R.id._draw_hand6) {
			stickerPathView.setDrawMode(true);
			stickerPathView.redoDraw();

		} else if (v.getId() == R.id._draw_hand7) {
			stickerPathView.setDrawMode(false);

			if (drawPanel.isShown()) {
				drawPanel.setVisibility(View.GONE);

			}

		} else if (v.getId() == R.id._draw_hand3) {
			stickerPathView.setDrawMode(true);

			if (drawSizeBar.isShown()) {
				// INVISIBLE rather than GONE, so the bar keeps its layout space while hidden.
				drawSizeBar.setVisibility(View.INVISIBLE);

			} else {
				drawSizeBar.setVisibility(View.VISIBLE);

			}

		} else if (v.getId() == R.id._draw_hand4) {
			stickerPathView.setDrawMode(true);

			// pickColor then starts from the colour stored under color_1, which onCreate also uses
			// as the draw colour.
			pickingBackground = false;
			pickColor();

		} else if (v.getId() == R.id.imgview_Done1) {
			addTextSticker();
			editTextPanel.setVisibility(View.INVISIBLE);

			Animation anim = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.animation_3);

			editTextPanel.startAnimation(anim);

			textPanel.setVisibility(View.VISIBLE);

		} else if (v.getId() == R.id.imgview_Color1) {
			stickerPathView.setDrawMode(false);
			// pickColor then starts from color_2, the same key addTextSticker reads for the text
			// colour.
			pickingBackground = true;
			pickColor();

		} else if (v.getId() == R.id.main_text_done) {
			textPanel.setVisibility(View.GONE);

		} else if (v.getId() == R.id.main_save) {
			try {
				// Saves only when the number of photos added exceeds the slot count, as described
				// for stickerSeq; otherwise the user is asked to add photos.
				if (stickerSeq > stickerPathView.getSlotCount()) {

					if (captureCanvas() != null) {
						saveCollage(captureCanvas());

					} else {
						Toast.makeText(
								this,
								"Something Wrong Please Try Again !!!",
								Toast.LENGTH_LONG).show();
					}

				} else {
					Toast.makeText(this,
							"Please Add photo and create collage !!!",
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * Same path as the Back key.
	 */
	public void onClickBack(View view) {
		hideTopPanel();
	}

	com.facebook.ads.InterstitialAd facebookInterstitial;
	ProgressDialog adProgressDialog;
	
	/**
	 * Order matters here. The ad setup is wrapped in a try with an empty catch, so failures there
	 * do not stop the rest of the setup, and the progress dialog stays until it is dismissed by a
	 * listener, onPause or onDestroy. stickerPathView.init must run before the shadow is built,
	 * because applyMaskResource reads the view's image.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.d01283);

		try {

			adProgressDialog = new ProgressDialog(this);
			adProgressDialog.setMessage("Showing AD...");
			adProgressDialog.setCancelable(false);
			adProgressDialog.show();

			facebookInterstitial = new com.facebook.ads.InterstitialAd(this,
					getString(R.string.FB_interstitialAd));
			facebookInterstitial.loadAd();
			facebookInterstitial.setAdListener(new InterstitialLoadListener(this));

			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			if (ScreenUtils.isNetworkAvailable(getApplicationContext())) {
				com.google.a.a.a.a.a(true, false, this);
			} else {
				ViewGroup.LayoutParams params = layout.getLayoutParams();
				// With no network, the ad container is collapsed to height 0.
				params.height = 0;
			}
		} catch (Exception e) {
		}

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new AdCloseListener2(this));
		loadInterstitialAd();
		textBackgroundColor = 0;
		AppPaths.isEditing = true;

		this.context = this;
		frameShapes = new FramePathStore();

		workDir = new File(AppPaths.workDirPath);
		if (!workDir.exists()) {
			workDir.mkdirs();
		}
		File photoDir = new File(AppPaths.secondaryDirPath);
		if (!photoDir.exists()) {
			photoDir.mkdirs();
		}
		framePanel = findViewById(R.id.main_include_frame);

		frameIndex = 0;
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// Both values are read only when the frame key is present; otherwise frameIndex stays
			// 0 and collageType keeps its default.
			if (b.containsKey("frame")) {
				collageType = b.getInt("type");
				frameIndex = b.getInt("frame");
			}
		}
		stickerPathView = (StickerPathView) findViewById(R.id.main_stickpath);
		stickerPathView.setOnTapListener(this);
		stickerPathView.setOnButtonClickListener(this);
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		int drawColor = sharedPref.getInt("color_1", 0xFFF31919);
		stickerPathView.setDrawColor(drawColor);
		drawSizeBar = (SeekBar) findViewById(R.id.seekbar_draw_hand);
		// Draw size ranges from 0 to 50 and starts at 10.
		drawSizeBar.setMax(50);
		drawSizeBar.setProgress(10);
		drawSizeBar.setOnSeekBarChangeListener(new DrawSizeListener(this));

		textureLayout = findViewById(R.id.main_include_texture);
		

		stickerPanel = findViewById(R.id.main_include_sticker);
		textPanel = (LinearLayout) findViewById(R.id.main_include_text2);
		filterContainer = (LinearLayout) findViewById(R.id.linear_filter);
		populateFilterList();

		textureLayout.setVisibility(View.GONE);
		drawPanel = findViewById(R.id.linear_draw_hand2);

		WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		canvasSize = getDisplaySize(display);
		Bitmap b2 = getImageResource(
				R.drawable.image_button_plus, false);
		if (frameIndex != 0) {
			frameBitmap = getImageResource(
					frameIndex, true);
			stickerPathView.setFrameBitmap(frameBitmap);
			stickerPathView.invalidate();
		}
		textInput = (EditText) findViewById(R.id.mainEditText1);
		setupTextWatchers();
		pendingList.clear();
		editTextPanel = (LinearLayout) findViewById(R.id.linear_edittext);
		// INVISIBLE keeps its layout space, unlike GONE.
		editTextPanel.setVisibility(View.INVISIBLE);

		stickerPathView.init(frameIndex, b2, canvasSize);
		displayDensity = this.getResources().getDisplayMetrics().density;
		int textureres = pickRandom(FrameIds.frameIds);
		// One particular drawable from the frame list is replaced by image_texture_1 before it is
		// used as the texture.
		if (textureres == R.drawable.image_text_4) {
			textureResId = R.drawable.image_texture_1;
		} else {
			textureResId = textureres;
		}
		stickerPathView.setShadowBitmap(createShadowBitmap(applyMaskResource(textureResId)));

		stickerPathView.invalidate();

		FrameLoader2.populateStrip(this,
				(LinearLayout) this.findViewById(R.id.linear_frame), this,
				collageType);

	}

	/**
	 * When true, onStickerResourceChosen calls addStickerResource on the view instead of creating
	 * a StickerItem.
	 */
	boolean useDirectDraw = false;

	/**
	 * Texture chosen once in onCreate and reused for the shadow each time the frame changes.
	 */
	int textureResId;

	private ArrayList pendingList = new ArrayList<Object>();

	/**
	 * Deletes the temp directory under DCIM/<AppConfig.folderName> on external storage, ignoring
	 * any errors, then releases the ad object and the progress dialog.
	 */
	@Override
	protected void onDestroy() {
		try {
			FileDeleter.deleteDirectory(Environment
					.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName
					+ "/temp");

		} catch (Exception e) {
		}
		if (facebookInterstitial != null) {
			facebookInterstitial.destroy();
		}
		if (adProgressDialog.isShowing() || adProgressDialog != null) {
			adProgressDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Runs on every pause, including when the gallery picker activity starts, so the interstitial
	 * object is destroyed then as well.
	 */
	@Override
	protected void onPause() {
		try {
			if (facebookInterstitial != null) {
				facebookInterstitial.destroy();
			}
			if (adProgressDialog.isShowing() || adProgressDialog != null) {
				adProgressDialog.dismiss();
			}
		} catch (Exception e) {
		}
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		hideTopPanel();
	}

	/**
	 * RESULT_OK is -1, so any other result sets RESULT_CANCELED (0). Code 100 is the picker
	 * started by openGalleryPicker, and its path goes to OpenImageTask. Code 101 passes savepath
	 * to LoadSavedTask; a null intent throws, and the exception is only printed. Code 105 passes
	 * path to LoadPickedImageTask. Code 200 only reads bitmapchanged into a local flag.
	 */
	@Override
	protected void onActivityResult(int i, int j, Intent intent) {
		boolean flag = true;
		if (j != -1) {
			setResult(0);
		} else {
			switch (i) {
			case 100:
				if (j == RESULT_OK && intent != null) {
					String string2 = intent.getStringExtra("path");
					if (string2 != null) {
						OpenImageTask task = new OpenImageTask(this);
						task.execute(new String[] { string2 });
					}
				}
				break;
			case 200:
				if (intent != null) {
					Bundle bundle = intent.getExtras();
					if (bundle != null) {
						flag = bundle.getBoolean("bitmapchanged");
					}
				}
				break;
			case 101:
				try {
					String string1 = intent.getExtras().getString("savepath");
					if (string1 != null) {
						(new LoadSavedTask(this, string1)).execute(new String[] { string1 });
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 105:
				if (j == RESULT_OK && intent != null) {
					String string1 = intent.getStringExtra("path");
					if (string1 != null) {
						LoadPickedImageTask task1 = new LoadPickedImageTask(this,
								string1);
						task1.execute(new String[] { string1 });
					}
				}
				break;
			}
		}
	}

	/**
	 * Called when a slot is tapped: stores the slot number, closes the text and draw panels, turns
	 * draw mode off and opens the picker.
	 */
	@Override
	public void onDimensionsChanged(int frameid, int selectedStickerIndex) {
		this.selectedIndex = selectedStickerIndex;
		editTextPanel.setVisibility(View.GONE);

		drawPanel.setVisibility(View.GONE);

		stickerPathView.setDrawMode(false);
		openGalleryPicker();

	}

	/**
	 * object.toString() must be an asset path; createFromAsset throws if the asset is missing.
	 */
	@Override
	public void onFontSelected(Object object) {
		final Typeface tf = Typeface.createFromAsset(this.getAssets(),
				object.toString());
		textEditor.setTypeface(tf);
	}

	/**
	 * A null selection does nothing. Decorative stickers and anything that is not a StickerItem
	 * get a delete confirmation. Photo items get the flip, filter, replace and cancel dialog, and
	 * their item and touch point are stored first so the replace flow can use them.
	 */
	@Override
	public void onItemSelected(Object s, TouchInfo ti, int index) {
		if (s != null) {
			if (!(s instanceof StickerItem) || (((StickerItem) s).isSticker())) {
				final Dialog d = new Dialog(this);
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				d.setContentView(R.layout.d01284);
				d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				d.setCanceledOnTouchOutside(false);

				Button yesButton = ((Button) d.findViewById(R.id.dialogYes));
				Button noButton = ((Button) d.findViewById(R.id.dialogNo));
				yesButton.setOnClickListener(new StickerDeleteYesListener(this, s,
						d));

				noButton.setOnClickListener(new DialogNoListener(this, d));
				d.show();

			} else {
				pendingSticker = (StickerItem) s;
				this.touchInfo = ti;
				final Dialog d = new Dialog(this);
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				d.getWindow().setBackgroundDrawable(new ColorDrawable(0));

				d.setContentView(R.layout.d01925);
				d.setCancelable(false);
				d.show();

				LinearLayout llFilter = (LinearLayout) d
						.findViewById(R.id.double_filter);
				LinearLayout llReplace = (LinearLayout) d
						.findViewById(R.id.double_replace_image);
				LinearLayout llCancel = (LinearLayout) d
						.findViewById(R.id.double_btn_cancel);
				LinearLayout llFlip = (LinearLayout) d
						.findViewById(R.id.double_flip_image);

				llCancel.setOnClickListener(new DialogNoListener(this, d));

				llFlip.setOnClickListener(new DoubleFlipClickListener(this, d, s));

				llFilter.setOnClickListener(new ItemFilterClickListener(this, d, s));

				llReplace.setOnClickListener(new ReplaceImageClickListener(this, d));
			}
		}
	}

	@Override
	public void onStickerResourceChosen(int rid) {

		if (useDirectDraw) {
			stickerPathView.addStickerResource(rid);

		} else {

			// Decoded with default options, so the bitmap is density-scaled and keeps its alpha.
			// It is marked decorative and not editable, then placed according to the size of the
			// view's image.
			StickerItem si = new StickerItem(BitmapFactory.decodeResource(
					getResources(), rid), this.getResources());
			stickerPathView.addSticker(si);
			si.setEditable(false);

			si.setSticker(true);
			int[] ss = new int[] {
					stickerPathView.getImage().getWidth(),
					stickerPathView.getImage().getHeight() };
			stickerPathView.placeSticker(this, true, ss);

			if (stickerDialog.isShowing()) {
				stickerDialog.dismiss();
			}
		}
		stickerPathView.invalidate();

	}

	/**
	 * Selecting the frame already shown only hides the panel. Otherwise setFrame runs first, so
	 * both the shadow mask, which reads stickerPathView.getImage(), and the photo rebuild use the
	 * new frame.
	 */
	@Override
	public void onItemSelected(int rid) {
		if (frameIndex != rid) {
			frameIndex = rid;
			stickerPathView.setFrame(getImageResource(rid, true), rid);
			stickerPathView.setShadowBitmap(createShadowBitmap(applyMaskResource(textureResId)));
			rebuildStickersForFrame(rid);
			
			stickerPathView.invalidate();
		}
		framePanel.setVisibility(View.GONE);

	}
	/**
	 * The exact colour #123123 acts as a marker that opens a colour picker starting at opaque red;
	 * any other colour is applied to the text directly.
	 */
	@Override
	public void onTextColorChanged(int selectedColor) {
		if (Color.parseColor("#123123") == selectedColor) {
			new AmbilWarnaDialog(this, 0xFFFF0000, true,
					new TextColorPickListener(this)).show();

		} else {
			textEditor
					.setTextColor(selectedColor);
		}
	}

	/**
	 * #f2f1f0 opens the picker. #123123 clears the background to transparent and stores 0. Any
	 * other colour is stored and applied. The bar handled by TextAlphaSeekListener is then set to
	 * 255.
	 */
	@Override
	public void onTextBackgroundChanged(int selectedColor2) {
		if (Color.parseColor("#f2f1f0") == selectedColor2) {
			new AmbilWarnaDialog(this, 0xFFFF0000, true,
					new TextBackgroundPickListener(this)).show();

		} else {

			if (Color.parseColor("#123123") == selectedColor2) {
				textBackgroundColor = 0;
				textEditor
						.setBackgroundColor(0);

			} else {
				textBackgroundColor = selectedColor2;
				textEditor
						.setBackgroundColor(selectedColor2);

			}
		}
		textSizeBar.setProgress(255);

	}

	/**
	 * Writes a PNG to DCIM/<app name>/<AppConstants.fileName>.png, replacing any file of that
	 * name, since the filename parameter is overwritten. The PNG is compressed fully into memory
	 * before it is written, and the stream is closed in finally. A media-scan broadcast follows so
	 * the file appears in the gallery. Returns false on file or IO errors.
	 */
	public boolean saveBitmapToGallery(String filename, int i, Bitmap bitmap) {
		String folderName = getApplicationContext().getResources().getString(
				R.string.app_name);
		boolean a = true;
		filename = Environment.getExternalStorageDirectory().toString()
				+ "/DCIM/" + folderName + "/";
		File file = null;
		try {
			file = new File(filename);
			if (!file.exists()) {
				file.mkdirs();
			}
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File f = new File(filename, AppConstants.fileName + ".png");
			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);
			f.createNewFile();
			FileOutputStream fo = new FileOutputStream(f);
			bitmap.compress(CompressFormat.PNG, 100, bs);
			try {
				fo.write(bs.toByteArray());
			} finally {
				fo.close();
			}
			sendBroadcast(mediaScanIntent);

		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			a = false;
		} catch (IOException e1) {
			e1.printStackTrace();
			a = false;
		}
		return a;

	}

	/**
	 * Opens the picker at the colour last stored under color_2 or color_1, chosen by
	 * pickingBackground. Red is the default when nothing is stored, and ColorPickCallback receives
	 * the result with the preferences.
	 */
	public void pickColor() {
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		int prevColor = 0xFFF31919;
		if (pickingBackground) {
			prevColor = sharedPref.getInt("color_2", 0xFFF31919);
		} else {
			prevColor = sharedPref.getInt("color_1", 0xFFF31919);
		}
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, prevColor, true,
				new ColorPickCallback(this, sharedPref));
		dialog.show();
	}

	/**
	 * Empty text only shows a toast. The text size is 35 dp in pixels: at density 3.0 that is 105.
	 * The area spans from 2*textSize left of the canvas centre to 100 px right of it, and 50 px up
	 * to the centre line. On a 1080x1920 canvas that gives left 330, top 910, right 640, bottom
	 * 960, with no clip path.
	 */
	public void addTextSticker() {
		stickerPathView.setDrawMode(false);
		String text = textInput.getText().toString();
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			int cx = canvasSize.x / 2;
			int cy = canvasSize.y / 2;

			final Resources res = this.getResources();
			SharedPreferences sharedPref = PreferenceManager
					.getDefaultSharedPreferences(this);
			int textColor = sharedPref.getInt("color_2", 0xFFF31919);
			int textSize = (int) (35 * displayDensity);
			TextSticker si = new TextSticker(text, fontName, textSize,
					textColor, toHexColor(textColor), res,
					this.getBaseContext());
			textSticker = si;
			si.setTextSticker(true);
			si.setEditable(true);
			stickerPathView.addSticker(si);

			stickerPathView.setStickerArea(
					this, new RectF(cx - textSize * 2, cy - 50, cx
							+ 100, cy), null);
			stickerPathView.invalidate();
		}
	}

}
