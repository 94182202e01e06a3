/*
 * Runs a photo-collage editor screen built around a StickerPathView that shows a frame image with
 * polygon-shaped photo slots. Slot centres and outlines come from FramePathStore by frame id.
 * toScreenRect maps them into view coordinates and stores the scale factors that the outline loops
 * in addSticker, replaceSticker and reloadFrame use next, so it must run first. Tapping a slot
 * records its 1-based index, opens the gallery, and the picked path comes back through
 * onActivityResult to a background task. The toolbar toggles panels for frames, textures,
 * stickers, text and freehand drawing, and the save button renders the view to a bitmap and writes
 * it with SaveCollageTask7.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import com.photo.shape.collage.maker.util.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ActStickerPath9 extends Activity implements View.OnClickListener, DimensionCallback,
		ItemSelectCallback, ColorSelectListener {
	/**
	 * Picks one entry uniformly with a fresh Random. An empty array makes nextInt throw
	 * IllegalArgumentException, so ids must hold at least one element.
	 */
	public static int pickRandom(int[] ids) {
		int rnd = new Random().nextInt(ids.length);
		return ids[rnd];
	}

	/**
	 * Working folder made in onCreate from AppPaths.workDirPath if it does not exist yet.
	 */
	private static File baseDir;
	int counter = 1;
	private EditText textInput;
	String savePath;
	boolean enabled = true;
	/**
	 * Read by onStickerResourceChosen: true swaps the selected sticker for the chosen resource,
	 * false adds a new sticker.
	 */
	boolean replaceMode = false;
	private Dialog stickerDialog;
	private GridView stickerGrid;
	private ImageView loveButton,  comicButton,  emojiButton,  flowerButton;

	private ArrayList stickerList = new ArrayList();

	StickerPathView stickerView;
	ImageView keyboardButton;
	ImageView typefaceButton;

	ImageView colorButton;
	ImageView texturesButton;

	ImageView alignButton;
	ImageView doneButton;
	private SeekBar alphaSeekBar;
	private SeekBar drawSeekBar;

	String[] labels = { "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd", "Abcd" };

	String[] fontPaths = { "fonts/fontstar1.ttf", "fonts/fontstar2.ttf", "fonts/fontstar3.TTF",
			"fonts/fontstar4.ttf", "fonts/fontstar5.ttf", "fonts/fontstar6.ttf", "fonts/fontstar7.ttf",
			"fonts/fontstar8.ttf", "fonts/fontstar9.TTF", "fonts/fontstar10.ttf", "fonts/fontstar11.ttf",
			"fonts/fontstar12.ttf", "fonts/fontstar13.ttf", "fonts/fontstar14.TTF", "fonts/fontstar15.ttf" };

	FontAdapter fontAdapter;
	ColorGridAdapter colorGridAdapter;
	ColorAdapter colorAdapter;
	GridView colorGrid, colorGrid2;
	LinearLayout colorsLayout;
	GridView fontGrid;
	Bitmap pendingBitmap;

	private LinearLayout editTextLayout, filterContainer;
	private LinearLayout textLayout;
	private View frameLayout, textureLayout, stickerLayout, drawLayout;
	ProgressDialog progressDialog;
	LoadingDialog loadingDialog;
	Context context;
	private FramePathStore framePathData;
	/**
	 * Drawable resource id of the current frame, decoded by decodeResource. 0 means no extra names
	 * a frame, and then no frame bitmap is set in onCreate.
	 */
	private int frameId;

	private int frameType;
	private Bitmap frameBitmap;

	Dialog textDialog;
	/**
	 * Selects which stored color showColorPicker edits: false for "color_1" (drawing), true for
	 * "color_2" (text).
	 */
	boolean pickSecond;
	boolean hasImage;
	int count;
	TextEditView textEdit;
	int textureId;

	/**
	 * 1-based slot number from the last onDimensionsChanged. addSticker subtracts 1 to index the
	 * frame's centre and outline arrays.
	 */
	private int pickedIndex;
	/**
	 * Tap point saved by onItemSelected. replaceSticker only swaps the photo when this point lies
	 * inside the slot's path.
	 */
	private TouchInfo touchInfo;
	private TextSticker textSticker;
	private Point screenSize;
	private float density;
	private String fontName;
	/**
	 * Written by every toStreenRect call and read right after it when outline points are scaled
	 * into view coordinates.
	 */
	private float scaleX;
	private float scaleY;

	/**
	 * Starts at 1 and grows by one per photo added in addSticker. The save button compares it with
	 * stickerView.getPhotoCount().
	 */
	private int itemIndex = 1;
	private InterstitialAd interstitialAd;
	/**
	 * Photo item last tapped, kept for the filter, flip and replace actions of the item dialog.
	 */
	StickerItem selectedItem;
	/**
	 * Text background color from onTextBackgroundChanged. The "#123123" choice stores
	 * Color.TRANSPARENT here instead of that color.
	 */
	int backgroundColor;

	/**
	 * Gives the fields the same values as their initializers. With replaceMode false, chosen
	 * stickers start out being added rather than swapped.
	 */
	public ActStickerPath9() {
		stickerList = new ArrayList();
		enabled = true;
		labels = new String[] { "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
				"Abcd", "Abcd", "Abcd", "Abcd", "Abcd" };
		fontPaths = new String[] { "fonts/fontstar1.ttf", "fonts/fontstar2.ttf", "fonts/fontstar3.TTF",
				"fonts/fontstar4.ttf", "fonts/fontstar5.ttf", "fonts/fontstar6.ttf", "fonts/fontstar7.ttf",
				"fonts/fontstar8.ttf", "fonts/fontstar9.TTF", "fonts/fontstar10.ttf", "fonts/fontstar11.ttf",
				"fonts/fontstar12.ttf", "fonts/fontstar13.ttf", "fonts/fontstar14.TTF", "fonts/fontstar15.ttf" };
		replaceMode = false;
	}

	/**
	 * RGB_565 uses half the memory of ARGB_8888 but has no alpha channel. scaled decides whether the
	 * resource is scaled for screen density.
	 */
	private Bitmap decodeResource(int resourceId, boolean scaled) {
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

	/**
	 * Ubhais mirrors top to bottom (y scaled by -1) and Aaadis mirrors left to right (x scaled by
	 * -1). Any other value, null included, returns the source bitmap itself. For the two flips,
	 * createBitmap builds a new filtered bitmap of the same size.
	 */
	public static Bitmap flipBitmap(Bitmap source, FlipDirection type) {
		Matrix m = new Matrix();

		if (type == FlipDirection.Ubhais) {
			m.preScale(1, -1);
		} else if (type == FlipDirection.Aaadis) {
			m.preScale(-1, 1);
		} else {
			return source;
		}
		source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
		return source;
	}

	/**
	 * A view that was never measured is measured with -2 for both specs, laid out at the origin
	 * and drawn at that size. An already measured view is drawn at its current width and height.
	 * Either way the result is a new ARGB_8888 bitmap.
	 */
	public static Bitmap viewToBitmap(View view) {
		Bitmap bitmap;
		if (view.getMeasuredHeight() <= 0) {
			view.measure(-2, -2);
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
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
	private static Point readDisplaySize(Display display) {
		final Point size = new Point();

		try {
			display.getSize(size);
		} catch (NoSuchMethodError e) {
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		return size;
	}

	/**
	 * Hides the soft keyboard for the window that holds the given view, since InputMethodManager
	 * works from the view's window token.
	 */
	public static void hideKeyboard(Context context, View mainEditText2) {

		((InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mainEditText2
				.getWindowToken(), 0);
	}

	/**
	 * Adds the gallery photo at fileName to slot pickedIndex. The centre becomes a zero-size rect,
	 * and toScreenRect maps it and refreshes scaleX/scaleY before the outline loop uses them. For
	 * a 1080x1920 screen, imageRect left 40 and top 200, and a 1000x1500 frame image: scaleX =
	 * (1080-80)/1000 = 1.0 and scaleY = (1920-400)/1500 ≈ 1.0133. A centre at (500,750) therefore
	 * lands at (540,960).
	 */
	void addSticker(String fileName) {
		float[][] centers = framePathData.getPositions(frameId);
		float[][][] pathPoints = FramePathStore.getPathPoints(frameId);
		final Path path = new Path();
		float x = centers[pickedIndex - 1][0];
		float y = centers[pickedIndex - 1][1];
		RectF slotRect = new RectF(x - 0.0f, y - 0.0f, x + 0, y + 0);
		// The bitmap is loaded with the screen size as its bound. The loader settings are left as
		// they stand.
		Bitmap bitmap = ImageLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, fileName);
		RectF rect = toScreenRect(screenSize, slotRect);
		float[][] currentPath = pathPoints[pickedIndex - 1];
		boolean first = true;

		// the first point starts the contour, the rest are joined by lines
		for (int i = 0; i < currentPath.length; i++) {
			if (first) {
				first = false;
				path.moveTo(currentPath[i][0] * scaleX + stickerView.imageRect.left, currentPath[i][1] * scaleY
						+ stickerView.imageRect.top);
			} else {
				path.lineTo(currentPath[i][0] * scaleX + stickerView.imageRect.left,
						currentPath[i][1] * scaleY + stickerView.imageRect.top);
			}
		}
		// The new item is a photo, not a sticker, and starts unselected. placeItem then fits it to
		// the mapped rect and the slot path.
		StickerItem stickerItem = new StickerItem(bitmap, getResources());
		stickerItem.setRect(slotRect);
		stickerItem.setSticker(false);
		stickerItem.setPath(fileName);
		stickerItem.setSelected(false);
		stickerView.addItem(stickerItem);

		stickerView.placeItem(getBaseContext(), rect, path);
		// Records the 0-based slot for the item just placed. The next line passes the current
		// itemIndex and then raises it by one.
		stickerView.setItemSlot(pickedIndex - 1);
		stickerView.setPhotoCount(itemIndex++);
	}

	/**
	 * Swaps the photo of the tapped slot item for the image at fileName, using that item's 0-based
	 * slot for the centre and the given path for the shape.
	 */
	void replaceSticker(String fileName, Path path, Object item) {
		float[][] centers = framePathData.getPositions(frameId);
		float x = centers[((StickerItem) item).slot][0];
		float y = centers[((StickerItem) item).slot][1];
		RectF slotRect = new RectF(x - 0.0f, y - 0.0f, x + 0, y + 0);
		Bitmap bitmap = ImageLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, fileName);
		RectF rect = toScreenRect(screenSize, slotRect);
		// The region is clipped to the path's bounding box, so region.contains tests the tap
		// against the real polygon and not only its bounds.
		Region region = new Region();
		RectF computedPath = new RectF();
		path.computeBounds(computedPath, true);
		region.setPath(path, new Region((int) computedPath.left, (int) computedPath.top, (int) computedPath.right,
				(int) computedPath.bottom));
		// A replacement happens only when the last tap point saved in onItemSelected lies inside this
		// path's region. The break allows at most one replacement.
		for (int i = 0; i < centers.length; i++) {
			if (region.contains((int) touchInfo.getX(), (int) touchInfo.getY())) {
				StickerItem stickerItem = new StickerItem(bitmap, getResources());
				stickerItem.setRect(slotRect);
				// The old item's filter is read, with the view's record for it as a fallback,
				// before the item is removed. After placement the filter goes onto the new item,
				// so a replaced photo keeps its look.
				StickerFilter prevFilter = ((StickerItem) item).getFilter();
				if (prevFilter == null)
					prevFilter = stickerView.getFilter(item);
				stickerView.getItems().remove(item);
				stickerItem.setPath(fileName);
				stickerItem.setSticker(false);
				stickerItem.setSelected(false);
				stickerView.addItem(stickerItem);
				stickerView.setItemSlot(((StickerItem) item).slot);

				stickerView.placeItem(getBaseContext(), rect, path);
				if (prevFilter != null) {
					stickerItem.setFilter(prevFilter);
				}
				break;
			}
		}
	}

	/**
	 * Runs SaveCollageTask7 on the captured bitmap, with this activity passed twice as its first
	 * two arguments.
	 */
	private void saveCollage(Bitmap bitmap) {
		new SaveCollageTask7(this, this, bitmap).execute();
	}

	final void closeTextKeyboard() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				textInput.getWindowToken(), 0);
	}

	/**
	 * Connects the main text field to MainTextWatcher for edits and MainTextFocusListener for
	 * focus changes.
	 */
	private void setupTextWatchers() {
		textInput.addTextChangedListener(new MainTextWatcher(this));
		textInput.setOnFocusChangeListener(new MainTextFocusListener(this));
	}

	@SuppressLint("InflateParams")
	private void buildFilterList() {
		if (filterContainer != null) {
			filterContainer.removeAllViews();
		}
		LayoutInflater minflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout item = null;
		// Each thumbnail view's id is set to its index in FrameIds.frameIds. removeAllViews
		// above keeps a rebuild from adding duplicates.
		for (int i = 0; i < FrameIds.frameIds.length; i++) {
			item = (RelativeLayout) minflater.inflate(R.layout.d01525, null);
			item.setId(i);
			item.setOnClickListener(new FilterItemClickListener4(this));
			ImageView imageview = (ImageView) item.findViewById(R.id.item_imageview2);
			imageview.setImageResource(FrameIds.frameIds[i]);
			filterContainer.addView(item);

		}
	}

	/**
	 * Request code 100 is the case onActivityResult sends to AddPhotoTask.
	 */
	private void openGallery() {
		startActivityForResult(new Intent(this, ActGallery.class), 100);
	}

	/**
	 * Re-seats the photos after a frame change. The item list is copied before clearItems empties
	 * the view. Only photo items come back, in list order, into slots 0, 1, 2 and so on while
	 * slots remain. Stickers and text items are not re-added. Example: four photos moved to a
	 * three-slot frame fill slots 0 to 2, and the fourth is left out.
	 */
	private void reloadFrame(int frameId) {
		float[][] framePoints = framePathData.getPositions(frameId);
		float[][][] contours = FramePathStore.getPathPoints(frameId);
		ArrayList stickers = new ArrayList(stickerView.getItems());
		stickerView.clearItems();
		int count = 0;
		for (Object sticker : stickers) {
			if (sticker instanceof StickerItem && !((StickerItem) sticker).isSticker()) {
				if (count < contours.length) {
					final Path path = new Path();
					float x = framePoints[count][0];
					float y = framePoints[count][1];
					RectF frameRect = new RectF(x - 0.0f, y - 0.0f, x + 0, y + 0);
					// toScreenRect must run before the outline loop because it sets the
					// scaleX/scaleY the loop multiplies by.
					RectF rect = toScreenRect(screenSize, frameRect);
					boolean first = true;

					for (int i = 0; i < contours[count].length; i++) {
						if (first) {
							first = false;
							float tx = (contours[count][i][0] * scaleX) + stickerView.imageRect.left;
							float ty = (contours[count][i][1] * scaleY) + stickerView.imageRect.top;
							path.moveTo(tx, ty);
						} else {
							float tx = (contours[count][i][0] * scaleX) + stickerView.imageRect.left;
							float ty = (contours[count][i][1] * scaleY) + stickerView.imageRect.top;
							path.lineTo(tx, ty);
						}
					}
					StickerItem targetItem = (StickerItem) sticker;
					// The item keeps its bitmap and filter and only gets the new slot's rect, path
					// and index.
					targetItem.setRect(rect);
					targetItem.setSelected(false);
					stickerView.addItem(targetItem);
					stickerView.placeItem(getBaseContext(), rect, path);
					stickerView.setItemSlot(count);
					stickerView.invalidate();
					count++;
				}
			}
		}
	}

	/**
	 * pickSecond selects the preference key: "color_1" for the drawing color and "color_2" for
	 * text. The dialog starts at the stored color.
	 */
	public void showColorPicker() {
		final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);

		int color;

		if (pickSecond) {
			color = settings.getInt("color_2", -845543);
		} else {
			color = settings.getInt("color_1", -845543);
		}

		new AmbilWarnaDialog(this, color, true, new DrawColorPickListener2(this, settings)).show();
	}

	@Override
	protected void onPause() {
		// Ad teardown and dialog dismissal sit in a try block that ignores any exception, so
		// pausing always reaches super.onPause.
		try {
			if (facebookAd != null) {
				facebookAd.destroy();
			}
			if (progressDialog.isShowing() || progressDialog != null) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Deletes the temp folder under external storage dcim/<AppConfig.folderName>/temp and
		// ignores any failure.
		try {
			FileDeleter.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName
					+ "/temp");
		} catch (Exception e) {
		}
		if (facebookAd != null)
			facebookAd.destroy();
		if (progressDialog.isShowing() || progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK sets this activity's own result to RESULT_CANCELED, and
		// nothing else happens.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100:
				if (resultCode == RESULT_OK && data != null) {
					if (data.getStringExtra("path") != null) {
						// A gallery pick (code 100) hands its "path" extra to AddPhotoTask. A
						// missing intent or extra does nothing.
						new AddPhotoTask(this).execute(data.getStringExtra("path"));
					}
				}
				break;
			case 101:
				// Code 101 reads the "savepath" extra. A null intent or bundle throws here and is
				// only logged.
				try {
					Bundle bundle2 = data.getExtras();
					String path2 = bundle2.getString("savepath");
					if (path2 != null) {
						new EditedPhotoTask(this, path2).execute(path2);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 105:
				if (resultCode == RESULT_OK && data != null) {
					String path3 = data.getStringExtra("path");
					if (path3 != null) {
						// Code 105 sends the picked path to ReplacePhotoTask2.
						new ReplacePhotoTask2(this, path3).execute(path3);
					}
				}
				break;
			case 200:
				// The flag stays true only when the intent or its extras are absent. A bundle
				// without the "bitmapchanged" key yields false, because getBoolean defaults to
				// false.
				boolean bitmapChanged = true;
				if (data != null) {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						bitmapChanged = bundle.getBoolean("bitmapchanged");
					}
				}
				break;
			default:
				break;
			}
		} else {
			setResult(RESULT_CANCELED);
		}
	}

	/**
	 * Shows the AdMob interstitial if one is ready. Otherwise it asks for one, and the ad does not
	 * show on this call.
	 */
	final void showInterstitialIfLoaded() {
		{
			if (interstitialAd != null && interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				loadInterstitial();
			}
		}
	}

	/**
	 * Needs interstitialAd created first, as onCreate does just before calling this. The request
	 * is tagged for child-directed treatment, and no new one is made while an ad is loaded.
	 */
	final void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	final void scheduleCallback() {
		// The Handler is bound to the calling thread's looper, so DelayedAction runs there about
		// 2000 ms later.
		new Handler().postDelayed(new DelayedAction(this), 2000);
	}

	/**
	 * Draws the whole sticker view into a new ARGB_8888 bitmap of its current size. The view must
	 * be laid out, since createBitmap rejects a zero width or height.
	 */
	private Bitmap captureCollage() {
		Bitmap screen;
		screen = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		stickerView.draw(canvas);
		return screen;
	}

	/**
	 * Each back press closes only the first visible panel in this fixed order: text entry,
	 * drawing, texture, sticker, text tools, frame. The activity finishes only when none is shown,
	 * and drawing mode is turned off in every case.
	 */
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
	 * Makes a movable, selected text item from the main text field. Empty text only shows a toast,
	 * where 0 is Toast.LENGTH_SHORT.
	 */
	public void addTextSticker() {
		{

			stickerView.setDrawMode(false);
			String str = textInput.getText().toString();
			if (TextUtils.isEmpty(str)) {
				Toast.makeText(this, "Please Add Text", 0).show();
			} else {
				int gap = 50;
				int w = (screenSize.x / 2);
				int h = (screenSize.y / 2);
				Resources res = getResources();
				final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
				// The color comes from "color_2", the key showColorPicker uses when pickSecond is
				// true. A fresh install uses the default value given here.
				int color = settings.getInt("color_2", -845543);
				// 35 density-independent pixels in device pixels: at density 3.0 that is 105.
				int textSize = (int) (35.0f * density);
				textSticker = new TextSticker(str, fontName, textSize, color, toHex(color), res,
						getBaseContext());
				textSticker.setSelected(true);
				textSticker.setMovable(true);
				stickerView.addItem(textSticker);

				// Places the text near the screen centre. On 1080x1920 with size 105: w=540 and
				// h=960, giving left 540-210=330, top 910, right 640 and bottom 960.
				stickerView.placeItem(this, new RectF(w - textSize * 2, h - gap, w + 100, h), null);
				stickerView.invalidate();
			}
		}
	}

	/**
	 * Builds a new fullscreen dialog on each call. The adapter gets this activity as its callback,
	 * so a tapped sticker arrives in onStickerResourceChosen. The four buttons switch the sticker
	 * category through their listeners.
	 */
	private void showStickerDialog() {
		stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.dialog_sticker);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridViewSticker);
		stickerAdapter = new StickerAdapter(this, R.layout.d01127, StickerData.stickers, this);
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

	/**
	 * Opens the full text editor with its panel height set to half of ScreenUtils.screenHeight. It
	 * wires each tool button and forces the soft keyboard open.
	 */
	private void showTextDialog() {
		textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.d01527);
		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		textDialog.show();
		RelativeLayout parentView = (RelativeLayout) textDialog.findViewById(R.id.main_text_relative2);
		parentView.getLayoutParams().height = ScreenUtils.screenHeight / 2;
		keyboardButton = (ImageView) textDialog.findViewById(R.id.main_text_img_kb);
		typefaceButton = (ImageView) textDialog.findViewById(R.id.main_text_img_typeface);
		colorButton = (ImageView) textDialog.findViewById(R.id.main_text_img_color);
		texturesButton = (ImageView) textDialog.findViewById(R.id.main_text_img_textures);
		alignButton = (ImageView) textDialog.findViewById(R.id.main_text_img_align);
		doneButton = (ImageView) textDialog.findViewById(R.id.main_text_img_done);
		textEdit = (TextEditView) textDialog.findViewById(R.id.main_text_edittext);
		fontGrid = (GridView) textDialog.findViewById(R.id.main_text_gridView);
		colorGrid = (GridView) textDialog.findViewById(R.id.main_text_gv_colors);
		colorGrid2 = (GridView) textDialog.findViewById(R.id.main_text_colors2);
		colorsLayout = (LinearLayout) textDialog.findViewById(R.id.linearColors1);
		alphaSeekBar = (SeekBar) textDialog.findViewById(R.id.main_text_seekbar);

		textEdit.setGravity(Gravity.CENTER);

		alphaSeekBar.setOnSeekBarChangeListener(new TextAlphaSeekListener(this));

		doneButton.setOnClickListener(new TextDoneClickListener7(this));
		texturesButton.setOnClickListener(new TextTextureClickListener(this));
		alignButton.setOnClickListener(new TextAlignClickListener(this));
		colorButton.setOnClickListener(new TextColorClickListener8(this));
		typefaceButton.setOnClickListener(new TextTypefaceClickListener3(this));
		keyboardButton.setOnClickListener(new TextKeyboardClickListener(this));

		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * Returns the width and height in pixels that the resource DisplayMetrics report.
	 */
	final Point getScreenSize() {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

		return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
	}

	StickerAdapter stickerAdapter;

	com.facebook.ads.InterstitialAd facebookAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main_9);
		try {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("Showing AD...");
			progressDialog.setCancelable(false);
			progressDialog.show();
			facebookAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
			facebookAd.loadAd();
			facebookAd.setAdListener(new FbInterstitialListener3(this));
			RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adView);
			// Without a network, the ad banner area is collapsed to zero height.
			if (ScreenUtils.isNetworkAvailable(getApplicationContext())) {
				com.google.a.a.a.a.a(true, false, this);
			} else {
				adLayout.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new InterstitialListener4(this));
		loadInterstitial();

		backgroundColor = 0;
		AppPaths.isEditing = true;
		context = this;

		framePathData = new FramePathStore();

		baseDir = new File(AppPaths.workDirPath);
		if (!baseDir.exists()) {
			baseDir.mkdirs();
		}
		File file = new File(AppPaths.secondaryDirPath);
		if (!file.exists()) {
			file.mkdirs();
		}
		frameLayout = findViewById(R.id.main_include_frame);
		frameId = 0;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Frame type and id are read only when the "frame" extra is present. Otherwise frameId
			// stays 0 and frameType keeps its default 0.
			if (extras.containsKey("frame")) {
				frameType = extras.getInt("type");
				frameId = extras.getInt("frame");
			}
		}
		stickerView = (StickerPathView) findViewById(R.id.main_stickpath);
		stickerView.setOnTapListener(this);
		stickerView.setOnButtonClickListener(this);

		final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		int color = settings.getInt("color_1", -845543);
		stickerView.setDrawColor(color);

		drawSeekBar = (SeekBar) findViewById(R.id.seekbar_draw_hand);
		drawSeekBar.setMax(50);
		drawSeekBar.setProgress(10);
		drawSeekBar.setOnSeekBarChangeListener(new DrawSizeSeekListener4(this));

		textureLayout = findViewById(R.id.main_include_texture);
		stickerLayout = findViewById(R.id.main_include_sticker);
		textLayout = (LinearLayout) findViewById(R.id.main_include_text2);

		filterContainer = (LinearLayout) findViewById(R.id.linear_filter);

		buildFilterList();
		textureLayout.setVisibility(View.GONE);
		drawLayout = findViewById(R.id.linear_draw_hand2);
		WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		screenSize = readDisplaySize(windowManager.getDefaultDisplay());
		// The plus-button image is decoded without density scaling and handed to stickerView.init.
		Bitmap overlay = decodeResource(R.drawable.image_button_plus, false);
		if (frameId != 0) {
			frameBitmap = decodeResource(frameId, true);
			stickerView.setFrame(frameBitmap);
			stickerView.invalidate();
		}
		textInput = (EditText) findViewById(R.id.mainEditText1);
		setupTextWatchers();
		stickerList.clear();
		editTextLayout = (LinearLayout) findViewById(R.id.linear_edittext);
		editTextLayout.setVisibility(View.INVISIBLE);
		stickerView.init(frameId, overlay, screenSize);
		density = getResources().getDisplayMetrics().density;
		
		// Picks a random entry of FrameIds.frameIds as the shadow texture, with
		// R.drawable.image_texture_1 taking the place of R.drawable.image_text_4. The shadow is
		// then built by masking that texture to the frame image and blurring it.
		int tId = pickRandom(FrameIds.frameIds);
		if (tId != R.drawable.image_text_4) {
			textureId = tId;
		} else {
			textureId = R.drawable.image_texture_1;
		}
		stickerView.setShadowBitmap(blurShadow(maskWithDrawable(textureId)));
		stickerView.invalidate();
		FrameLoader2.populateStrip(this, (LinearLayout) findViewById(R.id.linear_frame), this, frameType);
	}

	@Override
	public void onClick(View arg0) {
		if (arg0.getId() == R.id.main_draw) {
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
		} else if (arg0.getId() == R.id.main_sticker) {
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
		} else if (arg0.getId() == R.id.imageview_stickers) {
			stickerLayout.setVisibility(View.GONE);
		} else if (arg0.getId() == R.id.main_frame) {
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
		} else if (arg0.getId() == R.id.main_texture) {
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
		} else if (arg0.getId() == R.id.imageview_done) {
			textureLayout.setVisibility(View.GONE);

		} else if (arg0.getId() == R.id.main_text) {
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
		} else if (arg0.getId() == R.id._draw_hand5) {
			stickerView.setDrawMode(true);
			stickerView.undo();
		} else if (arg0.getId() == R.id._draw_hand6) {
			stickerView.setDrawMode(true);
			stickerView.redo();
		} else if (arg0.getId() == R.id._draw_hand7) {
			stickerView.setDrawMode(false);
			if (drawLayout.isShown()) {
				drawLayout.setVisibility(View.GONE);
			}
		} else if (arg0.getId() == R.id._draw_hand3) {
			stickerView.setDrawMode(true);
			if (drawSeekBar.isShown()) {
				drawSeekBar.setVisibility(View.INVISIBLE);
			} else {
				drawSeekBar.setVisibility(View.VISIBLE);
			}
		} else if (arg0.getId() == R.id._draw_hand4) {
			// pickSecond false makes showColorPicker edit "color_1", the drawing color.
			stickerView.setDrawMode(true);
			pickSecond = false;
			showColorPicker();
		} else if (arg0.getId() == R.id.imgview_Done1) {
			// The text is added to the view before the text-entry panel is hidden and the text
			// tools panel is shown.
			addTextSticker();
			editTextLayout.setVisibility(View.INVISIBLE);
			editTextLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_3));
			textLayout.setVisibility(View.VISIBLE);
		} else if (arg0.getId() == R.id.imgview_Color1) {
			stickerView.setDrawMode(false);
			// pickSecond true makes showColorPicker edit "color_2", the text color.
			pickSecond = true;
			showColorPicker();
		} else if (arg0.getId() == R.id.main_text_done) {
			textLayout.setVisibility(View.GONE);
		} else if (arg0.getId() == R.id.main_save) {
			try {
				// Saving needs a photo in every slot: getPhotoCount() is the frame's slot count, and
				// itemIndex exceeds it once each slot got one.
				if (itemIndex > stickerView.getPhotoCount()) {

					if (captureCollage() != null) {
						saveCollage(captureCollage());
					} else {
						Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
					}

				} else {
					Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
			}

		}
	}

	/**
	 * Stretches the drawable to the size of the frame image and keeps a pixel only where the frame
	 * pixel is not exactly 0. A frame pixel of 0x00000000 clears the texture pixel, while
	 * 0x00FFFFFF keeps it even though it is also fully transparent. Two int arrays of width*height
	 * are allocated.
	 */
	protected Bitmap maskWithDrawable(int maskRes) {
		Bitmap automask = stickerView.getImage();
		int width = automask.getWidth();
		Rect bounds = new Rect(0, 0, width, automask.getHeight());
		BitmapDrawable maskDrawable = (BitmapDrawable) getResources().getDrawable(maskRes);
		Bitmap mask = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);

		Canvas maskCanvas = new Canvas(mask);

		maskDrawable.setBounds(bounds);
		maskDrawable.draw(maskCanvas);
		int[] automaskArr = new int[bounds.width() * bounds.height()];
		int[] maskArr = new int[bounds.width() * bounds.height()];
		automask.getPixels(automaskArr, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		mask.getPixels(maskArr, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());

		// keep the texture only where the frame image is not transparent
		for (int i = 0; i < maskArr.length; ++i) {
			maskArr[i] = automaskArr[i] == 0 ? 0 : maskArr[i];
		}
		mask.setPixels(maskArr, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		return mask;
	}

	/**
	 * Same masking as maskWithDrawable, but with a flat color: the result has that color wherever
	 * the frame pixel is nonzero, and 0 elsewhere.
	 */
	protected Bitmap fillWithColor(int color) {

		Bitmap automask = stickerView.getImage();
		int width = automask.getWidth();
		Rect bounds = new Rect(0, 0, width, automask.getHeight());
		Bitmap mask = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);

		Canvas maskCanvas = new Canvas(mask);
		maskCanvas.drawColor(color);
		int[] automaskArr = new int[bounds.width() * bounds.height()];
		int[] maskArr = new int[bounds.width() * bounds.height()];
		automask.getPixels(automaskArr, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		mask.getPixels(maskArr, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());

		for (int i = 0; i < maskArr.length; ++i) {
			maskArr[i] = automaskArr[i] == 0 ? 0 : maskArr[i];
		}
		mask.setPixels(maskArr, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		return mask;
	}

	/**
	 * Extracts the alpha of bm with a solid blur of radius 15 and draws it in black at the offsets
	 * extractAlpha reports. It then draws bm over it, leaving a dark halo around opaque areas.
	 * dest has bm's size, so any halo beyond the edges is cut off.
	 */
	public Bitmap blurShadow(Bitmap bm) {
		Bitmap dest = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas mCanvas = new Canvas(dest);
		mCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
		Paint ptBlur = new Paint();
		ptBlur.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
		int[] offsetXY = new int[2];
		Bitmap bmAlpha = bm.extractAlpha(ptBlur, offsetXY);
		Paint ptAlphaColor = new Paint();
		ptAlphaColor.setColor(Color.BLACK);
		mCanvas.drawBitmap(bmAlpha, offsetXY[0], offsetXY[1], ptAlphaColor);
		bmAlpha.recycle();
		mCanvas.drawBitmap(bm, 0, 0, null);

		return dest;
	}

	/**
	 * Maps a rect in frame-image pixels to view pixels. The image area is taken as the screen
	 * minus imageRect.left on both sides and imageRect.top above and below. Each axis is scaled
	 * separately and then shifted by that inset, and both scales are stored in scaleX/scaleY for
	 * the outline code.
	 */
	public RectF toScreenRect(Point screen, RectF rect) {
		RectF rectF = new RectF();
		Bitmap bitmap = stickerView.getImage();
		float screenWidth = screen.x;
		float screenHeight = screen.y;
		int imageHeight = (bitmap.getHeight() / 1);
		int imageWidth = (bitmap.getWidth() / 1);
		int appImageHeight = (int) (screenHeight - (2 * stickerView.imageRect.top));
		int appImageWidth = (int) (screenWidth - (2 * stickerView.imageRect.left));
		float scaleY = (float) appImageHeight / imageHeight * 1;
		float scaleX = (float) appImageWidth / imageWidth * 1;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		float left = rect.left;
		float right = rect.right;
		float top = rect.top;
		float bottom = rect.bottom;
		left = (left * scaleX) + stickerView.imageRect.left;
		top = (top * scaleY) + stickerView.imageRect.top;
		right = (right * scaleX) + stickerView.imageRect.left;
		bottom = (bottom * scaleY) + stickerView.imageRect.top;
		rectF.set(left, top, right, bottom);
		return rectF;
	}

	/**
	 * Writes a PNG to DCIM/<app_name>/<fileName>.png, creating the folder if needed. PNG ignores
	 * the quality value of 100. Returns false when the write fails with an IOException.
	 */
	public boolean saveBitmap(String str, int i, Bitmap bitmap) {
		// The str and i arguments do not feed into the path. The file name comes from
		// AppConstants.fileName, and the folder is named by the app_name string.
		boolean z = true;
		String sb = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().toString())).append(
				"/DCIM/").append(getApplicationContext().getResources().getString(R.string.app_name)).append("/")
				.toString();
		try {
			File file = new File(sb);
			if (!file.exists()) {
				file.mkdirs();
			}
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
			File file2 = new File(sb, new StringBuilder(String.valueOf(AppConstants.fileName)).append(".png").toString());
			Uri fromFile = Uri.fromFile(file2);
			intent.setData(fromFile);
			file2.createNewFile();
			FileOutputStream fileOutputStream = new FileOutputStream(file2);
			// The PNG is encoded into memory first and then written in one call. The stream is
			// closed in finally even if the write throws.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
			try {
				fileOutputStream.write(byteArrayOutputStream.toByteArray());
			} finally {
				fileOutputStream.close();
			}
			// The media-scanner broadcast runs only after a successful write, so the gallery
			// indexes the new file.
			sendBroadcast(intent);
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
			z = false;
		} catch (IOException e22) {
			z = false;
			e22.printStackTrace();
		}
		return z;
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	public void onClickBack(View arg0) {
		handleBack();
	}

	@Override
	public void onItemSelected(Object item, TouchInfo touchInfo2, int index) {
		if (item != null) {
			if ((item instanceof StickerItem) && (!((StickerItem) item).isSticker())) {
				selectedItem = (StickerItem) item;
				touchInfo = touchInfo2;
				final Dialog filterDialog = new Dialog(this);
				filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				filterDialog.setContentView(R.layout.d01925);
				filterDialog.setCancelable(false);
				filterDialog.show();
				LinearLayout filter = (LinearLayout) filterDialog.findViewById(R.id.double_filter);
				LinearLayout replace = (LinearLayout) filterDialog.findViewById(R.id.double_replace_image);
				LinearLayout flip_image = (LinearLayout) filterDialog.findViewById(R.id.double_flip_image);
				LinearLayout cancel = (LinearLayout) filterDialog.findViewById(R.id.double_btn_cancel);
				cancel.setOnClickListener(new DialogNoListener(this, filterDialog));
				flip_image.setOnClickListener(new ItemFlipClickListener2(this, filterDialog, item));
				filter.setOnClickListener(new ItemFilterClickListener(this, filterDialog, item));
				replace.setOnClickListener(new ReplaceImageClickListener(this, filterDialog));

			} else {
				final Dialog deleteDialog = new Dialog(this);
				deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				deleteDialog.setContentView(R.layout.d01284);
				deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				deleteDialog.setCanceledOnTouchOutside(false);
				Button yesButton = (Button) deleteDialog.findViewById(R.id.dialogYes);
				Button noButton = (Button) deleteDialog.findViewById(R.id.dialogNo);
				yesButton.setOnClickListener(new DeleteYesClickListener2(this, item, deleteDialog));
				noButton.setOnClickListener(new DialogNoListener(this, deleteDialog));
				deleteDialog.show();
			}
		}
	}

	/**
	 * color & -1 leaves the int unchanged. %X prints a negative int as unsigned, so an opaque
	 * color keeps its alpha: 0xFFFF0000 becomes "#FFFF0000". Only values below 0x01000000 come out
	 * as six digits.
	 */
	private String toHex(int color) {
		return String.format("#%06X", Integer.valueOf(color & -1));
	}

	@Override
	public void onTextColorChanged(int color) {
		// The "#123123" swatch opens a full picker that starts at red. Any other color goes
		// straight onto the text.
		if (Color.parseColor("#123123") == color) {
			new AmbilWarnaDialog(this, Color.RED, true, new TextColorPickListener(this)).show();
		} else {
			textEdit.setTextColor(color);
		}
	}

	@Override
	public void onTextBackgroundChanged(int color) {
		// The "#f2f1f0" swatch opens a full picker, and "#123123" means a transparent background.
		// The alpha seek bar is reset to 255 on every path.
		if (Color.parseColor("#f2f1f0") == color) {
			new AmbilWarnaDialog(this, Color.RED, true, new TextBackgroundPickListener(this)).show();
		} else {
			if (Color.parseColor("#123123") == color) {
				backgroundColor = Color.TRANSPARENT;
				textEdit.setBackgroundColor(Color.TRANSPARENT);
			} else {
				backgroundColor = color;
				textEdit.setBackgroundColor(color);
			}
		}
		alphaSeekBar.setProgress(255);
	}

	@Override
	public void onFontSelected(Object item) {
		// The selected item's string form is used as an asset path for the font.
		Typeface font = Typeface.createFromAsset(getAssets(), item.toString());
		textEdit.setTypeface(font);
	}

	@Override
	public void onItemSelected(int position) {
		if (frameId != position) {
			frameId = position;
			stickerView.changeFrame(decodeResource(frameId, true), frameId);
			stickerView.setShadowBitmap(blurShadow(maskWithDrawable(textureId)));
			reloadFrame(frameId);
			stickerView.invalidate();
		}
		frameLayout.setVisibility(View.GONE);
	}

	@Override
	public void onDimensionsChanged(int itemId, int position) {
		// Stores the tapped slot's 1-based position before opening the gallery, so addSticker can
		// find that slot when the photo comes back.
		pickedIndex = position;
		editTextLayout.setVisibility(View.GONE);
		drawLayout.setVisibility(View.GONE);
		stickerView.setDrawMode(false);
		openGallery();
	}

	@Override
	public void onStickerResourceChosen(int index) {
		if (replaceMode) {
			stickerView.replaceSelectedSticker(index);
		} else {
			StickerItem stickerItem = new StickerItem(BitmapFactory.decodeResource(getResources(), index),
					getResources());
			stickerView.addItem(stickerItem);
			stickerItem.setEditable(false);
			stickerItem.setSticker(true);
			int sizeArr[] = new int[] { stickerView.getImage().getWidth(), stickerView.getImage().getHeight() };
			stickerView.placeSticker(this, true, sizeArr);
			if (stickerDialog.isShowing()) {
				stickerDialog.dismiss();
			}
		}
		stickerView.invalidate();
	}

}
