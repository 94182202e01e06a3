/*
 * Runs a shape-collage editor screen. The user picks a frame and taps one of its slots, a photo
 * comes back from a gallery activity, and the photo is placed on StickerPathView clipped to that
 * slot's polygon outline. Stickers, text, freehand drawing and a blurred texture shadow are
 * layered on the same view, and saving captures the view into a bitmap for a background task.
 * Several fields carry state between calls. selectedIndex is set by onDimensionsChanged before the
 * gallery opens. scaleX and scaleY are written by mapRectToCanvas and read afterwards when outline
 * points are turned into a Path, so mapRectToCanvas must run first. nextPathId counts placed
 * photos and gates saving.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * Receives taps and item selections from StickerPathView, frame choices, and color callbacks, and
 * routes each one to a panel, a dialog or the view.
 */
public class ActStickerPath8 extends Activity implements View.OnClickListener,
		DimensionCallback, ItemSelectCallback, ColorSelectListener {

	/**
	 * Display density read in onCreate; addTextSticker multiplies it by 35 to get the text size in
	 * pixels.
	 */
	private float density;
	ProgressDialog progressDialog;
	/**
	 * Static, so it is shared by every instance of this activity; onCreate creates the directory
	 * if it is missing.
	 */
	private static File cacheDir;
	private LinearLayout filterContainer;
	/**
	 * Display size from getDisplaySize. Set in onCreate before stickerView.setup, and used as the
	 * canvas size for mapRectToCanvas and image loading.
	 */
	private Point screenSize;
	/**
	 * Horizontal factor from image pixels to view pixels, written by mapRectToCanvas and read when
	 * outline points are scaled into a Path.
	 */
	private float scaleX;
	private float scaleY;
	/**
	 * Used both as the index passed to FramePathStore and as the drawable id decoded by
	 * loadScaledBitmap; 0 means onCreate loads no frame bitmap.
	 */
	private int frameIndex;
	private int frameType;
	/**
	 * One-based slot number stored by onDimensionsChanged; addSticker subtracts 1 to index the
	 * frame's arrays.
	 */
	private int selectedIndex;
	private SeekBar textSizeBar;
	private TextSticker textSticker;
	private View frameLayout;
	private View textureLayout;
	private View stickerLayout;
	private View drawLayout;
	int pathCounter = 1;
	private EditText textInput;
	private LinearLayout editTextLayout;
	boolean enabled = true;
	private LinearLayout textLayout;
	int textureRes;
	private FramePathStore frameData;
	private Bitmap frameBitmap;
	private Dialog stickerDialog;
	private ImageView emojiButton;
	private ImageView loveButton;
	private ImageView flowerButton;
	private ImageView comicButton;
	private ArrayList<Integer> pathList = new ArrayList<Integer>();
	/**
	 * touchInfo is set only in onItemSelected, and applyStickerInPath reads it.
	 */
	private TouchInfo touchInfo;
	/**
	 * Counts photos added by addSticker, starting at 1; the save button requires it to exceed the
	 * view's slot count.
	 */
	private int nextPathId = 1;
	/**
	 * When true, a chosen sticker resource goes to stickerView.setStickerResource instead of
	 * becoming a new sticker item.
	 */
	boolean shadowMode = false;
	private InterstitialAd interstitialAd;
	Bitmap stickerBitmap;
	private SeekBar drawSizeBar;
	StickerItem selectedSticker;
	LoadingDialog loadingDialog;
	// AudienceNetwork
	com.facebook.ads.InterstitialAd audienceAd;

	// Sticker
	StickerPathView stickerView;
	Context context;
	private GridView stickerGrid;
	StickerAdapter stickerAdapter;

	/**
	 * Last text background color chosen; 0 means transparent.
	 */
	int textBackgroundColor;
	int tempIndex;
	boolean useStickerFlag;

	// Text Screen - Instance, Buttons and Font Styles Array
	Dialog textDialog;
	TextEditView textEditor;
	ImageView kbButton;
	ImageView typefaceButton;
	ImageView colorButton;
	ImageView texturesButton;
	ImageView alignButton;
	ImageView doneButton;
	GridView fontGrid;
	FontAdapter fontAdapter;
	ColorAdapter colorAdapter;
	GridView colorGrid;
	ColorGridAdapter colorGridAdapter;
	GridView colorGrid2;
	LinearLayout colorsLayout;
	String pendingText;

	// Text placeholder
	String[] placeholderTexts = {"Abcd", "Abcd",
			"Abcd", "Abcd",
			"Abcd", "Abcd",
			"Abcd", "Abcd",
			"Abcd", "Abcd",
			"Abcd", "Abcd",
			"Abcd", "Abcd",
			"Abcd"};


	String fontPath;
	// Font asset paths
	String[] fontFiles = {"fonts/fontstar1.ttf", "fonts/fontstar2.ttf",
			"fonts/fontstar3.TTF", "fonts/fontstar4.ttf",
			"fonts/fontstar5.ttf", "fonts/fontstar6.ttf",
			"fonts/fontstar7.ttf", "fonts/fontstar8.ttf",
			"fonts/fontstar9.TTF", "fonts/fontstar10.ttf", "fonts/fontstar11.ttf", "fonts/fontstar12.ttf", "fonts/fontstar13.ttf", "fonts/fontstar14.TTF", "fonts/fontstar15.ttf"};

	/**
	 * Selects which stored color openColorPicker edits: true for "color_2" (text color), false for
	 * "color_1" (drawing color).
	 */
	boolean useSecondColor;

	// Random methode for Texture Select
	public static int pickRandom(int[] items) {
		Random rand = new Random();
		return items[rand.nextInt(items.length)];
	}

	/**
	 * Decodes a drawable as RGB_565, which stores no alpha and uses 2 bytes per pixel. With scaled
	 * true the platform scales the bitmap to the screen density; with false it keeps the
	 * resource's pixel size.
	 */
	private Bitmap loadScaledBitmap(int resourceId, boolean scaled) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		if (scaled) {
			options.inScaled = true;
		} else {
			options.inScaled = false;
		}
		return BitmapFactory.decodeResource(getResources(), resourceId, options);
	}

	// Flip Image methode
	public static Bitmap flipBitmap(Bitmap source, FlipDirection flipDirection) {
		Matrix matrix = new Matrix();
		if (flipDirection == FlipDirection.Ubhais) {
			matrix.preScale(1.0f, -1.0f);
		} else if (flipDirection == FlipDirection.Aaadis) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return source;
		}
		// The filter flag smooths sampling; the result is a new bitmap the same size as source.
		Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		return bitmap;
	}

	public static Bitmap captureView(View view) {
		Bitmap bitmap;
		// A view that has not been measured yet is measured and laid out at the origin so it has a
		// size to draw at. A measured view is drawn at its current width and height; a zero width
		// or height makes createBitmap throw.
		if (view.getMeasuredHeight() <= 0) {
			view.measure(-2, -2);
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		} else {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(canvas);
		}
		return bitmap;
	}

	@Deprecated
	@SuppressLint("NewApi")
	private static Point getDisplaySize(Display display) {
		Point size = new Point();
		try {
			display.getSize(size);
		} catch (NoSuchMethodError e) {
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		return size;
	}

	public static void hideKeyboard(Context context, View view) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Adds the loaded photo to the slot chosen in onDimensionsChanged. It reads the slot's center
	 * and outline for the current frame, loads the image at resourcePath at screen size, and
	 * places it clipped to the outline path.
	 */
	void addSticker(String resourcePath) {
		float[][] centers = frameData.getPositions(frameIndex);
		float[][][] outlines = FramePathStore.getPathPoints(frameIndex);
		Path path = new Path();
		// selectedIndex is 1-based, as stored by onDimensionsChanged. A value of 0 would index -1 and
		// throw ArrayIndexOutOfBoundsException.
		float stickerX = centers[selectedIndex - 1][0];
		float stickerY = centers[selectedIndex - 1][1];
		// A zero-size rect at the slot center, e.g. center (150,300) gives RectF(150,300,150,300).
		// The image is sized later by placeItem against mappedRect.
		RectF stickerRect = new RectF(stickerX - (float) 0, stickerY - (float) 0, stickerX + (float) 0, stickerY + (float) 0);
		Bitmap stickerBitmap = com.photo.shape.collage.maker.util.ImageLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, resourcePath);

		// Must come before the path loop, because mapRectToCanvas updates scaleX and scaleY, which
		// the moveTo and lineTo calls below read.
		RectF mappedRect = mapRectToCanvas(screenSize, stickerRect);
		float[][] outline = outlines[selectedIndex - 1];
		boolean first = true;
		// The first outline point starts the path and every later point adds a straight edge. Each
		// point is scaled into view pixels and shifted by the image's top-left offset in the view.
		for (int i = 0; i < outline.length; i = i + 1) {
			if (first) {
				first = false;
				path.moveTo((outline[i][0] * this.scaleX) + this.stickerView.imageBounds.left, (outline[i][1] * this.scaleY) + this.stickerView.imageBounds.top);
			} else {
				path.lineTo((outline[i][0] * this.scaleX) + this.stickerView.imageBounds.left, (outline[i][1] * this.scaleY) + this.stickerView.imageBounds.top);
			}
		}

		StickerItem sticker = new StickerItem(stickerBitmap, this.getResources());
		sticker.setRect(stickerRect);
		sticker.setSticker(false);
		sticker.setImagePath(resourcePath);
		sticker.setSelected(false);
		this.stickerView.addItem(sticker);
		this.stickerView.placeItem(this.getBaseContext(), mappedRect, path);
		this.stickerView.setItemSlot(this.selectedIndex - 1);
		// Post-increment: the view receives the count before this photo, and nextPathId then moves
		// one higher.
		this.stickerView.setPhotoCount(this.nextPathId++);
	}

	/**
	 * Replaces the photo held by touchedItem with a new image, keeping its slot, outline path and
	 * filter. It reads touchInfo, which onItemSelected stores just before the replace option can
	 * be chosen.
	 */
	void applyStickerInPath(String resourcePath, Path boundsPath, Object touchedItem) {
		float[][] centers = frameData.getPositions(frameIndex);
		float stickerX = centers[((StickerItem) touchedItem).slot][0];
		float stickerY = centers[((StickerItem) touchedItem).slot][1];
		RectF stickerRect = new RectF(stickerX - (float) 0, stickerY - (float) 0, stickerX + (float) 0, stickerY + (float) 0);
		Bitmap stickerBitmap = com.photo.shape.collage.maker.util.ImageLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, resourcePath);

		RectF mappedRect = mapRectToCanvas(screenSize, stickerRect);
		Region region = new Region();
		RectF oldBounds = new RectF();
		boundsPath.computeBounds(oldBounds, true);
		int left = (int) oldBounds.left;
		int top = (int) oldBounds.top;
		// The clip region is the path's bounding box, so the region covers exactly the path's
		// filled area.
		region.setPath(boundsPath, new Region(left, top, (int) oldBounds.right, (int) oldBounds.bottom));
		for (int i = 0; i < centers.length; i = i + 1) {
			// The test does not depend on i. When the touch point, truncated to ints, lies inside
			// the region, the first pass replaces the item and returns; otherwise nothing changes.
			if (region.contains((int) this.touchInfo.getX(), (int) this.touchInfo.getY())) {
				StickerItem sticker = new StickerItem(stickerBitmap, this.getResources());
				sticker.setRect(stickerRect);
				// The filter is taken from the item itself, or from the view when the item has
				// none, before the item is removed.
				StickerFilter oldFilter = ((StickerItem) touchedItem).getFilter();
				if (oldFilter == null) {
					oldFilter = this.stickerView.getItemFilter(touchedItem);
				}
				this.stickerView.getItems().remove(touchedItem);
				sticker.setImagePath(resourcePath);
				sticker.setSticker(false);
				sticker.setSelected(false);
				this.stickerView.addItem(sticker);
				this.stickerView.setItemSlot(((StickerItem) touchedItem).slot);
				this.stickerView.placeItem(this.getBaseContext(), mappedRect, boundsPath);
				// A filter found earlier is copied onto the new sticker, so a replaced photo keeps
				// its effect.
				if (oldFilter != null) {
					sticker.setFilter(oldFilter);
					return;
				}
				return;
			}
		}
	}

	/**
	 * Hands the captured bitmap to SaveCollageTask6 with this activity passed twice, then starts
	 * the task with execute().
	 */
	private void saveCollage(Bitmap collageBitmap) {
		SaveCollageTask6 saveTask = new SaveCollageTask6(this, this, collageBitmap);
		saveTask.execute();
	}

	/**
	 * Requires textInput to be assigned already; onCreate calls this right after finding the
	 * EditText.
	 */
	private void setupTextListeners() {
		this.textInput.addTextChangedListener(new TextWatcherListener(this));
		this.textInput.setOnFocusChangeListener(new TextFocusListener7(this));
	}

	final void hideSoftKeyboard() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.textInput.getWindowToken(), 0);
	}

	@SuppressLint("InflateParams")
	private void populateFilters() {
		if (this.filterContainer != null) {
			this.filterContainer.removeAllViews();
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < FrameIds.frameIds.length; i = i + 1) {
			RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.d01525, null);
			layout.setId(i);
			layout.setOnClickListener(new FilterClickListener6(this));
			((ImageView) layout.findViewById(R.id.item_imageview2)).setImageResource(FrameIds.frameIds[i]);
			this.filterContainer.addView(layout);
		}
	}

	final Point getScreenSize() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}

	private void openGallery() {
		// Request code 100 is the one onActivityResult handles by loading the returned "path".
		startActivityForResult(new Intent(this, ActGallery.class), 100);
	}

	/**
	 * Moves the existing photos into the slots of the newly chosen frame, in list order. Only
	 * StickerItems that are not stickers are re-added, and the view is cleared first, so stickers
	 * and text items are not restored. Photos beyond the frame's path count are dropped: with 4
	 * photos and a 3-path frame, the first three go to slots 0 to 2. stickerPositions must have at
	 * least as many rows as paths.
	 */
	private void reapplyFrame(int frameIndex) {
		float[][] stickerPositions = this.frameData.getPositions(frameIndex);
		float[][][] paths = FramePathStore.getPathPoints(frameIndex);
		// Copies the list before clearItems so the loop still sees the old items after the view is
		// emptied.
		ArrayList<Object> existingItems = new ArrayList(this.stickerView.getItems());
		this.stickerView.clearItems();
		int stickerIndex = 0;
		Iterator it = existingItems.iterator();
		while (it.hasNext()) {
			Object stickerItem = it.next();
			if ((stickerItem instanceof StickerItem) && !((StickerItem) stickerItem).isSticker()) {
				StickerItem sticker = (StickerItem) stickerItem;
				if (stickerIndex < paths.length) {
					float stickerX = stickerPositions[stickerIndex][0];
					float stickerY = stickerPositions[stickerIndex][1];
					RectF targetRect = new RectF(stickerX - (float) 0, stickerY - (float) 0, stickerX + (float) 0, stickerY + (float) 0);
					// Called before the path loop for the same reason as in addSticker: it
					// refreshes scaleX and scaleY.
					RectF mappedRect = mapRectToCanvas(this.screenSize, targetRect);
					Path path = new Path();
					boolean first = true;
					for (int pathIndex = 0; pathIndex < paths[stickerIndex].length; pathIndex = pathIndex + 1) {
						if (first) {
							first = false;
							path.moveTo((paths[stickerIndex][pathIndex][0] * this.scaleX) + this.stickerView.imageBounds.left, (paths[stickerIndex][pathIndex][1] * this.scaleY) + this.stickerView.imageBounds.top);
						} else {
							path.lineTo((paths[stickerIndex][pathIndex][0] * this.scaleX) + this.stickerView.imageBounds.left, (paths[stickerIndex][pathIndex][1] * this.scaleY) + this.stickerView.imageBounds.top);
						}
					}


					sticker.setRect(mappedRect);
					sticker.setSelected(false);
					this.stickerView.addItem(sticker);
					this.stickerView.placeItem(getBaseContext(), mappedRect, path);
					this.stickerView.setItemSlot(stickerIndex);
					this.stickerView.invalidate();
					stickerIndex = stickerIndex + 1;
				}
			}
		}
	}

	private String formatHexColor(int color) {
		// %06X pads values shorter than six hex digits, e.g. 255 gives "#0000FF". A negative int
		// prints its full 32 bits including alpha, e.g. 0xFFFF0000 gives "#FFFF0000".
		return String.format("#%06X", Integer.valueOf(color));
	}

	// <editor-fold desc="onBack function">
	private void handleBack() {
		stickerView.setDrawMode(false);
		stickerView.setDrawMode(false);

		if (editTextLayout.isShown()) {
			editTextLayout.setVisibility(View.GONE);
		} else if (drawLayout.isShown()) {
			drawLayout.setVisibility(View.GONE);
		} else if (textureLayout.isShown()) {
			textureLayout.setVisibility(View.GONE);
		} else if (stickerLayout.isShown()) {
			stickerLayout.setVisibility(View.GONE);
		} else if (textLayout.isShown()) {
			textLayout.setVisibility(View.GONE);
		} else if (frameLayout.isShown()) {
			frameLayout.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Renders stickerView at its current size into a new ARGB_8888 bitmap; the view must already
	 * be laid out, or createBitmap throws on a zero size.
	 */
	private Bitmap captureCanvas() {
		Bitmap captureBitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas capCanvas = new Canvas(captureBitmap);
		stickerView.draw(capCanvas);
		return captureBitmap;
	}
	// </editor-fold>

	// <editor-fold desc="Text Editing Dialog">
	private void showTextDialog() {
		textDialog = new Dialog(ActStickerPath8.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.d01527);
		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		textDialog.show();

		RelativeLayout lp;
		lp = (RelativeLayout) textDialog.findViewById(R.id.main_text_relative2);
		// The bottom panel is set to half of ScreenUtils.screenHeight.
		lp.getLayoutParams().height = (ScreenUtils.screenHeight / 2);
		kbButton = (ImageView) textDialog.findViewById(R.id.main_text_img_kb);
		typefaceButton = (ImageView) textDialog.findViewById(R.id.main_text_img_typeface);
		colorButton = (ImageView) textDialog.findViewById(R.id.main_text_img_color);
		texturesButton = (ImageView) textDialog.findViewById(R.id.main_text_img_textures);
		alignButton = (ImageView) textDialog.findViewById(R.id.main_text_img_align);
		doneButton = (ImageView) textDialog.findViewById(R.id.main_text_img_done);
		textEditor = (TextEditView) textDialog.findViewById(R.id.main_text_edittext);
		fontGrid = (GridView) textDialog.findViewById(R.id.main_text_gridView);
		colorGrid = (GridView) textDialog.findViewById(R.id.main_text_gv_colors);
		colorGrid2 = (GridView) textDialog.findViewById(R.id.main_text_colors2);
		colorsLayout = (LinearLayout) textDialog.findViewById(R.id.linearColors1);
		textSizeBar = (SeekBar) textDialog.findViewById(R.id.main_text_seekbar);
		// 17 is Gravity.CENTER.
		textEditor.setGravity(17);

		textSizeBar.setOnSeekBarChangeListener(new TextAlphaSeekListener(this));
		doneButton.setOnClickListener(new TextDoneListener2(this));
		texturesButton.setOnClickListener(new TextTextureClickListener(this));

		alignButton.setOnClickListener(new TextAlignClickListener(this));

		colorButton.setOnClickListener(new TextColorListener(this));
		typefaceButton.setOnClickListener(new TextFontListener(this));
		kbButton.setOnClickListener(new TextKeyboardClickListener(this));

		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

	}
	// </editor-fold>

	private void showStickerDialog() {
		stickerDialog = new Dialog(ActStickerPath8.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.dialog_sticker);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridViewSticker);
		stickerAdapter = new StickerAdapter(ActStickerPath8.this, R.layout.d01127, StickerData.stickers, this);
		stickerGrid.setAdapter(stickerAdapter);

		emojiButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_emoji);
		loveButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_love);
		flowerButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_flower);
		comicButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_comic);
		emojiButton.setOnClickListener(new EmojiStickerClickListener(this));
		loveButton.setOnClickListener(new LoveStickerClickListener(this));
		flowerButton.setOnClickListener(new FlowerStickerClickListener(this));
		comicButton.setOnClickListener(new ComicStickerClickListener(this));

		stickerDialog.show();

	}

	final void showInterstitial() {
		// Shows the ad only if it has already loaded; otherwise it requests a load, and nothing is
		// shown on this call.
		if (this.interstitialAd == null || !this.interstitialAd.isLoaded()) {
			loadInterstitial();
		} else {
			this.interstitialAd.show();
		}
	}

	// Load Interstitial Add
	final void loadInterstitial() {
		if (!this.interstitialAd.isLoaded()) {
			// Tags the request for child-directed treatment. loadInterstitial skips the request
			// while an ad is already loaded, so one ad is not fetched twice.
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			this.interstitialAd.loadAd(adRequest);
		}
	}

	final void showAdAfterDelay() {
		// Runs AdDelayTask 2000 ms later on a Handler bound to the calling thread's looper.
		new Handler().postDelayed(new AdDelayTask(this), 2000);
	}

	// <editor-fold desc="Mask Function">
	protected Bitmap applyMaskFromResource(int resourceId) {
		int flagColor = 0;
		Bitmap originalBitmap = this.stickerView.getImage();
		int width = originalBitmap.getWidth();
		Rect canvasRect = new Rect(0, 0, width, originalBitmap.getHeight());
		BitmapDrawable maskDrawable = (BitmapDrawable) getResources().getDrawable(resourceId);
		Bitmap maskedBitmap = Bitmap.createBitmap(canvasRect.width(), canvasRect.height(), Bitmap.Config.ARGB_8888);
		Canvas maskCanvas = new Canvas(maskedBitmap);
		maskDrawable.setBounds(canvasRect);
		maskDrawable.draw(maskCanvas);
		int totalPixels = canvasRect.width() * canvasRect.height();
		int[] originalPixels = new int[totalPixels];
		int[] maskedPixels = new int[totalPixels];
		originalBitmap.getPixels(originalPixels, 0, canvasRect.width(), 0, 0, canvasRect.width(), canvasRect.height());
		maskedBitmap.getPixels(maskedPixels, 0, canvasRect.width(), 0, 0, canvasRect.width(), canvasRect.height());
		while (flagColor < totalPixels) {
			if (originalPixels[flagColor] == 0) {
				maskedPixels[flagColor] = 0;
			}
			flagColor++;
		}
		maskedBitmap.setPixels(maskedPixels, 0, canvasRect.width(), 0, 0, canvasRect.width(), canvasRect.height());
		return maskedBitmap;
	}
	// </editor-fold>
	
	public Bitmap blurShadow(Bitmap originalBitmap) {
		Bitmap blurredBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas blurCanvas = new Canvas(blurredBitmap);
		blurCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		Paint blurPaint = new Paint();
		blurPaint.setMaskFilter(new BlurMaskFilter((float) 15, BlurMaskFilter.Blur.SOLID));
		int[] offsetXY = new int[2];
		Bitmap alphaBitmap = originalBitmap.extractAlpha(blurPaint, offsetXY);
		Paint shadowPaint = new Paint();
		shadowPaint.setColor(Color.BLACK);
		blurCanvas.drawBitmap(alphaBitmap, (float) offsetXY[0], (float) offsetXY[1], shadowPaint);
		// The extracted alpha bitmap is only needed for the one draw, so it is released straight
		// away.
		alphaBitmap.recycle();
		blurCanvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null);
		return blurredBitmap;
	}

	// Maps a rect in image coordinates to canvas coordinates and stores the scale factors
	public RectF mapRectToCanvas(Point canvasSize, RectF relativeRect) {
		RectF absoluteRect = new RectF();
		Bitmap bitmap = this.stickerView.getImage();
		float widthIn = (float) canvasSize.x;
		float heightIn = (float) canvasSize.y;
		int heightFactor = bitmap.getHeight() / 1;
		int widthFactor = bitmap.getWidth() / 1;
		int scaledHeight = (int) ((heightIn - (this.stickerView.imageBounds.top * 2.0f)));
		int scaledWidth = (int) ((widthIn - (this.stickerView.imageBounds.left * 2.0f)));
		this.scaleX = (((float) scaledWidth) * 1.0f) / (((float) widthFactor) * 1.0f);
		this.scaleY = (((float) scaledHeight) * 1.0f) / (((float) heightFactor) * 1.0f);
		absoluteRect.set((relativeRect.left * this.scaleX) + this.stickerView.imageBounds.left, (relativeRect.top * this.scaleY) + this.stickerView.imageBounds.top,
				(relativeRect.right * this.scaleX) + this.stickerView.imageBounds.left, (relativeRect.bottom * this.scaleY) + this.stickerView.imageBounds.top);
		return absoluteRect;
	}



	// Open Color Picker Function
	public void openColorPicker() {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ActStickerPath8.this);
		int defaultColor;
		if (useSecondColor) {
			defaultColor = prefs.getInt("color_2", -845543);
		} else {
			defaultColor = prefs.getInt("color_1", -845543);
		}

		yuku.ambilwarna.AmbilWarnaDialog ambilWarnaDialog;
		ambilWarnaDialog = new yuku.ambilwarna.AmbilWarnaDialog(ActStickerPath8.this, defaultColor, true, new ColorPickListener3(this, prefs));
		ambilWarnaDialog.show();

	}
	
	@Override
	public void onDimensionsChanged(int pathId, int position) {
		this.selectedIndex = position;
		editTextLayout.setVisibility(View.GONE);
		drawLayout.setVisibility(View.GONE);
		stickerView.setDrawMode(false);
		openGallery();
	}

	@Override
	public void onFontSelected(Object font) {
		// font.toString() must be an asset path like the entries of fontFiles; createFromAsset
		// throws if the asset cannot be found.
		Typeface face = Typeface.createFromAsset(getAssets(), font.toString());
		textEditor.setTypeface(face);
	}

	@Override
	public void onItemSelected(Object v, TouchInfo touch, int mode) {

		if (v != null) {
			if ((v instanceof StickerItem) && !((StickerItem) v).isSticker()) {
				this.selectedSticker = (StickerItem) v;
				this.touchInfo = touch;
				final Dialog dialog = new Dialog(this);
				// 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView adds
				// content.
				dialog.requestWindowFeature(1);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				dialog.setContentView(R.layout.d01925);
				// Not cancelable, so only the dialog's own buttons close it.
				dialog.setCancelable(false);
				dialog.show();
				LinearLayout lnrFilter = (LinearLayout) dialog.findViewById(R.id.double_filter);
				LinearLayout lnrReplaceImage = (LinearLayout) dialog.findViewById(R.id.double_replace_image);
				((LinearLayout) dialog.findViewById(R.id.double_btn_cancel)).setOnClickListener(new DialogNoListener(this, dialog));
				((LinearLayout) dialog.findViewById(R.id.double_flip_image)).setOnClickListener(new FlipOptionListener(this, dialog, v));
				lnrFilter.setOnClickListener(new ItemFilterClickListener(this, dialog, v));
				lnrReplaceImage.setOnClickListener(new ReplaceImageClickListener(this, dialog));
			} else {
				Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(1);
				dialog.setContentView(R.layout.d01284);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				dialog.setCanceledOnTouchOutside(false);
				Button dialogYes = (Button) dialog.findViewById(R.id.dialogYes);
				Button dialogNo = (Button) dialog.findViewById(R.id.dialogNo);
				dialogYes.setOnClickListener(new StickerYesListener(this, v, dialog));
				dialogNo.setOnClickListener(new DialogNoListener(this, dialog));
				dialog.show();
			}
		}
	}

	/**
	 * Writes the bitmap as PNG into DCIM/<app name> on external storage, then broadcasts a
	 * media-scan intent for the file. The bitmap is compressed into memory first and then written
	 * in one call. The quality value 100 does not matter for PNG, which is lossless. Returns false
	 * if the file cannot be created or written; a failed mkdirs shows up here as an IOException.
	 */
	public boolean saveBitmapToGallery(String fileName, int cWidth, Bitmap sBitmap) {
		boolean result = true;
		FileOutputStream fileOutPutStream;
		String r = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(r + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/");
		try {
			if (!myDir.exists()) {
				myDir.mkdirs();
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
			// The name is AppConstants.fileName, which SaveCollageTask6 sets to a time stamp first.
			File f = new File(myDir, AppConstants.fileName + ".png");
			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);
			f.createNewFile();
			fileOutPutStream = new FileOutputStream(f);
			sBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
			try {
				fileOutPutStream.write(bytes.toByteArray());
			} finally {
				fileOutPutStream.close();
			}
			this.sendBroadcast(mediaScanIntent);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			result = false;
		} catch (IOException e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}
	

	// <editor-fold desc="Color mask">
	protected Bitmap createColorMask(int resourceId) {
		int flagColor = 0;
		Bitmap originalBitmap = this.stickerView.getImage();
		int width = originalBitmap.getWidth();
		Rect canvasRect = new Rect(0, 0, width, originalBitmap.getHeight());
		Bitmap maskedBitmap = Bitmap.createBitmap(canvasRect.width(), canvasRect.height(), Bitmap.Config.ARGB_8888);
		Canvas maskCanvas = new Canvas(maskedBitmap);
		maskCanvas.drawColor(resourceId);
		int totalPixels = canvasRect.width() * canvasRect.height();
		int[] originalPixels = new int[totalPixels];
		int[] maskedPixels = new int[totalPixels];
		originalBitmap.getPixels(originalPixels, 0, canvasRect.width(), 0, 0, canvasRect.width(), canvasRect.height());
		maskedBitmap.getPixels(maskedPixels, 0, canvasRect.width(), 0, 0, canvasRect.width(), canvasRect.height());
		while (flagColor < totalPixels) {
			if (originalPixels[flagColor] == 0) {
				maskedPixels[flagColor] = 0;
			}
			flagColor++;
		}
		maskedBitmap.setPixels(maskedPixels, 0, canvasRect.width(), 0, 0, canvasRect.width(), canvasRect.height());
		return maskedBitmap;
	}
	// </editor-fold>

	// Add Text Sticker
	public void addTextSticker() {
		stickerView.setDrawMode(false);
		String text = textInput.getText().toString();
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			int centerX = screenSize.x / 2;
			int centerY = screenSize.y / 2;

			Resources resources = getResources();

			int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", -845543);

			String hexColor = formatHexColor(color);
			float sizeInDp = 35;
			// 35 dp converted to pixels, e.g. density 3.0 gives 105 px.
			int sizeInPx = (int) (sizeInDp * density);

			textSticker = new TextSticker(text, fontPath, sizeInPx, color, hexColor, resources, getBaseContext());
			textSticker.setSelected(true);
			textSticker.setEditable(true);
			stickerView.addItem(textSticker);

			// The rect runs from twice the text size left of center to 100 px right, and from 50
			// px above center to center. Example: 1080 x 1920 with 105 px gives
			// RectF(330,910,640,960).
			stickerView.placeItem(ActStickerPath8.this,
					new RectF(centerX - sizeInPx * 2, centerY - (50), centerX + 100, centerY), null);
			stickerView.invalidate();
		}
	}

	@Override
	public void onStickerResourceChosen(int stickerId) {
		if (this.shadowMode) {
			this.stickerView.setStickerResource(stickerId);
		} else {
			StickerItem sticker = new StickerItem(BitmapFactory.decodeResource(this.getResources(), stickerId), getResources());
			this.stickerView.addItem(sticker);
			sticker.setEditable(false);
			sticker.setSticker(true);
			int[] imageSize = new int[]{this.stickerView.getImage().getWidth(), this.stickerView.getImage().getHeight()};
			this.stickerView.placeSticker(this, true, imageSize);
			if (this.stickerDialog.isShowing()) {
				this.stickerDialog.dismiss();
			}
		}
		stickerView.invalidate();

	}

	@Override
	public void onItemSelected(int value) {
		if (this.frameIndex != value) {
			this.frameIndex = value;
			this.stickerView.setFrame(loadScaledBitmap(this.frameIndex, true), this.frameIndex);
			this.stickerView.setShadowBitmap(blurShadow(applyMaskFromResource(textureRes)));
			reapplyFrame(this.frameIndex);
			this.stickerView.invalidate();
		}
		frameLayout.setVisibility(View.GONE);
	}

	// Set Text Color Listener
	@Override
	public void onTextColorChanged(int textColour) {

		// #123123 is a sentinel entry in the palette: it opens a color picker instead of being
		// applied as a color.
		if (Color.parseColor("#123123") == textColour) {
			yuku.ambilwarna.AmbilWarnaDialog ambilWarnaDialog;
			ambilWarnaDialog = new yuku.ambilwarna.AmbilWarnaDialog(ActStickerPath8.this, Color.RED, true, new TextColorPickListener(this));
			ambilWarnaDialog.show();
		} else {
			textEditor.setTextColor(textColour);
		}
	}

	// Set Text Background Listener
	@Override
	public void onTextBackgroundChanged(int backgroundColour) {


		// #f2f1f0 opens a custom color picker and #123123 means no background (transparent); any
		// other value is applied directly and remembered.
		if (Color.parseColor("#f2f1f0") == backgroundColour) {
			yuku.ambilwarna.AmbilWarnaDialog ambilWarnaDialog;
			ambilWarnaDialog = new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true, new TextBackgroundPickListener(this));
			ambilWarnaDialog.show();
		} else if (Color.parseColor("#123123") == backgroundColour) {
			textBackgroundColor = 0;
			textEditor.setBackgroundColor(0);
		} else {
			textBackgroundColor = backgroundColour;
			textEditor.setBackgroundColor(backgroundColour);
		}
		// Runs in every branch, including when the picker opens, so the bar always returns to 255.
		textSizeBar.setProgress(255);
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is RESULT_OK. Any other result code sets this activity's own result to 0
		// (RESULT_CANCELED) and loads nothing.
		if (resultCode == -1) {
			String savePath;
			switch (requestCode) {
				case 100:
					if (resultCode == -1) {
						if (!(data == null || data.getStringExtra("path") == null)) {
							new LoadImageTask2(this).execute(new String[]{data.getStringExtra("path")});
							break;
						}
					}
					break;
				case 101:
					try {
						// Null data or missing extras throws here, and the catch turns that into a
						// logged no-op.
						savePath = data.getExtras().getString("savepath");
						if (savePath != null) {
							LoadSavedTask2 loadSavedTask = new LoadSavedTask2(this, savePath);
							loadSavedTask.execute(new String[]{savePath});
						}
						break;
					} catch (Exception e) {
						e.printStackTrace();
						break;
					}
				case 105:
					if (resultCode == -1 && data != null) {
						savePath = data.getStringExtra("path");
						if (savePath != null) {
							LoadPathTask loadPathTask = new LoadPathTask(this, savePath);
							loadPathTask.execute(new String[]{savePath});
							break;
						}
					}
					break;
				case 200:
					// Reads the "bitmapchanged" flag, which defaults to true when data or extras
					// are absent; nothing else is done for this code.
					boolean haschanged = true;
					if (data != null) {
						Bundle config = data.getExtras();
						if (config != null) {
							haschanged = config.getBoolean("bitmapchanged");
						}
					}
					break;
				default:
					break;
			}

		} else {
			setResult(0);
		}

	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	@Override
	public void onClick(View v) {
		// Each toolbar button toggles its own panel and hides the others when opening, so at most
		// one panel is visible. Text and sticker open their dialogs instead of a panel.
		if (v.getId() == R.id.main_draw) {
			if (drawLayout.isShown()) {
				stickerView.setDrawMode(false);
				drawLayout.setVisibility(View.GONE);
			} else {
				stickerView.setDrawMode(true);
				editTextLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				textLayout.setVisibility(View.GONE);
				frameLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.VISIBLE);
				drawLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));


			}

		} else if (v.getId() == R.id.main_sticker) {
			stickerView.setDrawMode(false);
			if (stickerLayout.getVisibility() == View.VISIBLE) {
				stickerLayout.setVisibility(View.GONE);
			} else {
				editTextLayout.setVisibility(View.GONE);
				textLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.GONE);
				frameLayout.setVisibility(View.GONE);
				showStickerDialog();
			}

		} else if (v.getId() == R.id.imageview_stickers) {
			stickerLayout.setVisibility(View.GONE);
		} else if (v.getId() == R.id.main_frame) {
			stickerView.setDrawMode(false);
			if (frameLayout.getVisibility() == View.VISIBLE) {
				frameLayout.setVisibility(View.GONE);
			} else {
				editTextLayout.setVisibility(View.GONE);
				textLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				frameLayout.setVisibility(View.VISIBLE);
				frameLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
			}


		} else if (v.getId() == R.id.main_texture) {
			stickerView.setDrawMode(false);
			if (textureLayout.getVisibility() == View.VISIBLE) {
				textureLayout.setVisibility(View.GONE);
			} else {
				textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
				editTextLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				textLayout.setVisibility(View.GONE);
				frameLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.VISIBLE);
				drawLayout.setVisibility(View.GONE);

			}

		} else if (v.getId() == R.id.imageview_done) {
			textureLayout.setVisibility(View.GONE);
		} else if (v.getId() == R.id.main_text) {
			stickerView.setDrawMode(false);
			if (editTextLayout.getVisibility() == View.VISIBLE) {
				editTextLayout.setVisibility(View.GONE);
			} else {
				textLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				frameLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.GONE);
				showTextDialog();
			}

		} else if (v.getId() == R.id._draw_hand5) {
			stickerView.setDrawMode(true);
			stickerView.undo();
		} else if (v.getId() == R.id._draw_hand6) {
			stickerView.setDrawMode(true);
			stickerView.redo();
		} else if (v.getId() == R.id._draw_hand7) {
			stickerView.setDrawMode(false);
			if (drawLayout.isShown()) {
				drawLayout.setVisibility(View.GONE);
			}
		} else if (v.getId() == R.id._draw_hand3) {
			stickerView.setDrawMode(true);
			if (drawSizeBar.isShown()) {
				// INVISIBLE keeps the bar's layout space, so the toolbar does not shift when it is
				// toggled.
				drawSizeBar.setVisibility(View.INVISIBLE);
			} else {
				drawSizeBar.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == R.id._draw_hand4) {
			stickerView.setDrawMode(true);
			// Selects "color_1", the stored color that onCreate applies as the drawing color.
			useSecondColor = false;
			openColorPicker();
		} else if (v.getId() == R.id.imgview_Done1) {
			addTextSticker();
			editTextLayout.setVisibility(View.INVISIBLE);
			editTextLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_3));
			textLayout.setVisibility(View.VISIBLE);
		} else if (v.getId() == R.id.imgview_Color1) {
			stickerView.setDrawMode(false);
			useSecondColor = true;
			openColorPicker();
		} else if (v.getId() == R.id.main_text_done) {
			textLayout.setVisibility(View.GONE);
		} else if (v.getId() == R.id.main_save) {
			try {
				// Saving is allowed only after enough photos were added: with 3 slots, nextPathId
				// starts at 1 and reaches 4 after three addSticker calls, which passes.
				if (nextPathId > stickerView.getSlotCount()) {

					if (captureCanvas() != null) {
						Bitmap captureBitmap = captureCanvas();
						saveCollage(captureBitmap);
					} else
						Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
				Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
			}
		}
	}

	public void onClickBack(View v) {
		handleBack();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main_8);


		// FB AudienceAd
		try {
			progressDialog = new ProgressDialog(ActStickerPath8.this);
			progressDialog.setMessage("Showing AD...");
			progressDialog.setCancelable(false);
			progressDialog.show();

			audienceAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));

			audienceAd.loadAd();
			audienceAd.setAdListener(new AudienceAdListener(this));
			RelativeLayout admix = (RelativeLayout) findViewById(R.id.adView);
			if (ScreenUtils.isNetworkAvailable(getApplicationContext())) {

				// Admob banner
				com.google.a.a.a.a.a(true, false, this);
			} else {
				// With no network, the banner container collapses to zero height.
				admix.getLayoutParams().height = 0;
			}
		} catch (Exception e) {

		}


		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new InterstitialAdListener2(this));
		loadInterstitial();


		textBackgroundColor = 0;

		AppPaths.isEditing = true;
		context = this;

		frameData = new FramePathStore();
		cacheDir = new File(AppPaths.workDirPath);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		File directory = new File(AppPaths.secondaryDirPath);
		if (!directory.exists()) {
			directory.mkdirs();
		}


		frameLayout = findViewById(R.id.main_include_frame);
		frameIndex = 0;
		Bundle extras = getIntent().getExtras();
		// "type" and "frame" are read only when "frame" is present; otherwise frameIndex stays 0
		// and frameType keeps its default.
		if (!(extras == null || !extras.containsKey("frame"))) {
			frameType = extras.getInt("type");
			frameIndex = extras.getInt("frame");
		}
		this.stickerView = (StickerPathView) findViewById(R.id.main_stickpath);
		this.stickerView.setOnTapListener(this);
		this.stickerView.setOnButtonClickListener(this);
		int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", -845543);
		this.stickerView.setDrawColor(color);
		drawSizeBar = (SeekBar) findViewById(R.id.seekbar_draw_hand);
		drawSizeBar.setMax(50);
		drawSizeBar.setProgress(10);
		drawSizeBar.setOnSeekBarChangeListener(new DrawSizeSeekListener3(this));
		textureLayout = findViewById(R.id.main_include_texture);
		stickerLayout = findViewById(R.id.main_include_sticker);
		textLayout = (LinearLayout) findViewById(R.id.main_include_text2);
		filterContainer = (LinearLayout) findViewById(R.id.linear_filter);
		populateFilters();
		textureLayout.setVisibility(View.GONE);
		drawLayout = findViewById(R.id.linear_draw_hand2);


		// Measured from the default display in pixels; getScreenSize gives the same size from
		// display metrics.
		this.screenSize = getDisplaySize(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());

		Bitmap iBitmap = loadScaledBitmap(R.drawable.image_button_plus, false);
		if (frameIndex != 0) {
			frameBitmap = loadScaledBitmap(frameIndex, true);
			this.stickerView.setFrameBitmap(frameBitmap);
			this.stickerView.invalidate();
		}
		textInput = (EditText) findViewById(R.id.mainEditText1);
		setupTextListeners();
		pathList.clear();
		editTextLayout = (LinearLayout) findViewById(R.id.linear_edittext);
		editTextLayout.setVisibility(View.INVISIBLE);
		this.stickerView.setup(this.frameIndex, iBitmap, this.screenSize);
		this.density = getResources().getDisplayMetrics().density;

		// The texture is chosen at random from the frame drawable list, with image_text_4 replaced
		// by image_texture_1.
		int texture = pickRandom(FrameIds.frameIds);
		if (texture == R.drawable.image_text_4) {
			textureRes = R.drawable.image_texture_1;
		} else {
			textureRes = texture;
		}
		this.stickerView.setShadowBitmap(blurShadow(applyMaskFromResource(textureRes)));
		this.stickerView.invalidate();

		FrameMenu.populateStrip(this, (LinearLayout) findViewById(R.id.linear_frame), this, frameType);

	}

	@Override
	protected void onDestroy() {
		try {
			FileDeleter.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");

		} catch (Exception e) {

		}

		if (audienceAd != null) {
			audienceAd.destroy();
		}
		if (progressDialog.isShowing() || progressDialog != null) {
			progressDialog.dismiss();
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		try {


			if (audienceAd != null) {
				audienceAd.destroy();
			}
			if (progressDialog.isShowing() || progressDialog != null) {
				progressDialog.dismiss();
			}


		} catch (Exception e) {

		}
		super.onPause();
	}


}
