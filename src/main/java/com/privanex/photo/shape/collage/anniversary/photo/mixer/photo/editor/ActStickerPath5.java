/*
 * Runs a shape-collage editor. onCreate loads the frame drawable whose resource id arrives in the
 * "frame" extra, builds a textured shadow layer, sets up the ad objects, and leaves the tool
 * buttons to onClick. When the view reports a slot through onDimensionsChanged, the slot is
 * recorded and the gallery opens with request 100; onActivityResult passes the chosen path on to a
 * task, and addStickerImage clips the photo into that slot's outline. Slot outlines come from
 * FramePathStore in frame coordinates and reach view coordinates through mapToCanvas, which also
 * stores scaleX and scaleY for the outline loops that follow it, so it must run first. Layer
 * selections come back through onItemSelected(Object, ...), a new frame arrives through
 * onItemSelected(int) and is refitted with reflowStickers, and saving captures the whole view only
 * once stickerIndex shows every slot filled.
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
 * Collage editor for one frame. Photos are clipped into the frame's slots, and stickers, text,
 * hand drawing and a texture layer share one StickerPathView. Only one tool panel is shown at a
 * time.
 */
public class ActStickerPath5 extends Activity
		implements View.OnClickListener, DimensionCallback, ItemSelectCallback, ColorSelectListener {
	/**
	 * Screen density from onCreate; addTextSticker multiplies its base size of 35 by it, so a
	 * density of 3.0 gives 105-pixel text.
	 */
	private float displayDensity;
	/**
	 * Brush-size slider, range 0 to 50 and starting at 10 as set in onCreate; the _draw_hand3
	 * button toggles it between visible and invisible.
	 */
	private SeekBar drawSizeBar;
	/**
	 * Single view holding the frame, photos, stickers, text and drawing; most methods here read
	 * its getImage() and imageBounds.
	 */
	StickerPathView stickerCanvas;
	int lastTabIndex;
	/**
	 * Decides which preference key showColorPicker reads: imgview_Color1 sets it true and
	 * _draw_hand4 sets it false just before opening the picker.
	 */
	boolean pickingBackgroundColor;
	/**
	 * Decoded in onCreate only when frameIndex is nonzero.
	 */
	private Bitmap frameBitmap;
	private EditText textInput;
	/**
	 * Read from the "type" extra only when the intent also carries "frame"; passed to
	 * StickerStripLoader to fill the frame strip.
	 */
	private int collageType;
	private TextSticker textSticker;
	/**
	 * Display size from onCreate; mapToCanvas treats it as the view size, ImageLoader receives it
	 * when decoding photos, and addTextSticker centres new text on it.
	 */
	private Point screenSize;

	private LinearLayout textEditPanel;
	private LinearLayout textStylePanel;
	Context appContext;
	private LinearLayout filterContainer;

	Bitmap pendingBitmap;
	boolean hasPendingImage;

	/**
	 * Supplies each frame's slot origins through getPositions; the matching outlines come from the
	 * static getPathPoints, and both are indexed by 0-based slot.
	 */
	private FramePathStore frameLayouts;
	/**
	 * A drawable resource id that is also the key into FramePathStore; 0 means no frame.
	 */
	private int frameIndex;
	/**
	 * 1-based slot number, set by onDimensionsChanged.
	 */
	private int selectedSlot;
	/**
	 * Frame-to-view scale factors, written as a side effect of mapToCanvas and read by the outline
	 * loops, which multiply every contour point by them.
	 */
	private float scaleX;
	private float scaleY;
	/**
	 * Touch position saved by onItemSelected for the photo dialog; replaceStickerInRegion tests it
	 * against the slot outline.
	 */
	private TouchInfo touchedTarget;
	/**
	 * Photo layer from the last onItemSelected call that hit a photo.
	 */
	StickerItem selectedSticker;

	String lastTextValue;

	/**
	 * Font name handed to every new TextSticker in addTextSticker.
	 */
	private String textFontName;
	private View stickerPanel;
	private View framePanel;
	private View texturePanel;
	private View drawPanel;
	String[] placeholderTexts = new String[] { "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd" };
	/**
	 * Texture resource picked once in onCreate; onItemSelected(int) reuses it to rebuild the
	 * shadow layer for a new frame.
	 */
	int textureResId;
	/**
	 * Asset lookups match names exactly, so the mixed .ttf and .TTF endings must match the files
	 * in the assets folder.
	 */
	String[] fontAssetPaths = new String[] { "fonts/fontstar1.ttf", "fonts/fontstar2.ttf", "fonts/fontstar3.TTF",
			"fonts/fontstar4.ttf", "fonts/fontstar5.ttf", "fonts/fontstar6.ttf", "fonts/fontstar7.ttf",
			"fonts/fontstar8.ttf", "fonts/fontstar9.TTF", "fonts/fontstar10.ttf", "fonts/fontstar11.ttf",
			"fonts/fontstar12.ttf", "fonts/fontstar13.ttf", "fonts/fontstar14.TTF", "fonts/fontstar15.ttf" };
	/**
	 * Number the next added photo receives; it starts at 1 and rises by one per addStickerImage
	 * call, so with four slots the save button needs it above 4, that is, four photos added.
	 * Replacing or refitting photos leaves it unchanged.
	 */
	private int stickerIndex = 1;
	int pageIndex = 1;
	/**
	 * Static, so it is shared by every instance of the activity; onCreate creates the directory
	 * when it is missing.
	 */
	private static File saveDirectory;
	boolean isFreshSession = true;
	StickerAdapter stickerAdapter;
	private ImageView emojiTabView;
	private ImageView loveTabView;
	private ImageView flowerTabView;
	private ImageView comicTabView;
	com.facebook.ads.InterstitialAd facebookInterstitial;
	ProgressDialog adProgressDialog;
	ImageView kbIcon;
	ImageView typefaceIcon;
	ImageView colorIcon;
	ImageView texturesIcon;
	ImageView alignIcon;
	ImageView doneIcon;

	TextEditView textEditText;
	Dialog textDialog;
	GridView fontGrid;
	FontAdapter fontAdapter;
	ColorAdapter colorAdapter;
	GridView colorGrid;
	ColorGridAdapter colorPresetAdapter;
	GridView presetColorGrid;
	/**
	 * When true, a chosen sticker goes to the view's setStickerResource instead of becoming a new
	 * layer.
	 */
	boolean useStickerMode = false;
	private SeekBar textOpacityBar;
	/**
	 * Background colour of the text editor; 0 means transparent, which onTextBackgroundChanged
	 * sets for the "#123123" marker.
	 */
	int textBackgroundColor;
	private GridView stickerGrid;
	LinearLayout colorsPanel;
	private Dialog stickerDialog;
	LoadingDialog loadingDialog;

	/**
	 * loadInterstitialAd needs this assigned; onCreate creates it before the first call.
	 */
	private InterstitialAd interstitialAd;
	private ArrayList selectedItems = new ArrayList();

	/**
	 * Makes a new Random on every call; an empty array makes nextInt throw
	 * IllegalArgumentException. onCreate uses it to pick a texture from FrameIds.frameIds.
	 */
	public static int randomElement(int[] arr) {
		return arr[new Random().nextInt(arr.length)];
	}

	public ActStickerPath5() {
		this.selectedItems = new ArrayList();
		this.isFreshSession = true;
		this.placeholderTexts = new String[] { "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
				"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd" };
		this.fontAssetPaths = new String[] { "fonts/fontstar1.ttf", "fonts/fontstar2.ttf", "fonts/fontstar3.TTF",
				"fonts/fontstar4.ttf", "fonts/fontstar5.ttf", "fonts/fontstar6.ttf", "fonts/fontstar7.ttf",
				"fonts/fontstar8.ttf", "fonts/fontstar9.TTF", "fonts/fontstar10.ttf", "fonts/fontstar11.ttf",
				"fonts/fontstar12.ttf", "fonts/fontstar13.ttf", "fonts/fontstar14.TTF", "fonts/fontstar15.ttf" };
		this.useStickerMode = false;

	}

	/**
	 * Decodes a drawable resource in RGB_565, which stores 2 bytes per pixel and has no alpha
	 * channel. With scaled true the decoder scales the image to the screen density; with false, as
	 * for the plus button, it keeps the resource's pixel size.
	 */
	private Bitmap loadScaledBitmap(int resId, boolean scaled) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		if (scaled) {
			options.inScaled = true;
		} else {
			options.inScaled = false;
		}

		return BitmapFactory.decodeResource(getResources(), resId, options);
	}

	/**
	 * Returns the input unchanged for any direction other than Ubhais or Aaadis. Otherwise
	 * it returns a new, filtered bitmap, and the caller holds both.
	 */
	public static Bitmap flipBitmap(Bitmap bitmap, FlipDirection direction) {
		Matrix matrix = new Matrix();
		// A negative y scale mirrors the image top to bottom; the x scale in the other branch
		// mirrors it left to right.
		if (direction == FlipDirection.Ubhais) {
			matrix.preScale(1.0F, -1.0F);
		} else {
			if (direction != FlipDirection.Aaadis) {
				return bitmap;
			}
			matrix.preScale(-1.0F, 1.0F);
		}
		// The filter flag smooths the resampling; the mirrored copy keeps the source size, so a
		// 400 × 300 bitmap stays 400 × 300.
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return bitmap;
	}

	/**
	 * Draws a view into a new ARGB_8888 bitmap the size of the view. A view with no measured
	 * height is measured and laid out first, because creating a bitmap with zero width or height
	 * throws.
	 */
	public static Bitmap getBitmapFromView(View view) {
		Bitmap bitmap;
		if (view.getMeasuredHeight() <= 0) {
			// not laid out yet: measure with wrap_content before drawing
			view.measure(-2, -2);
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		} else {
			// Already measured: the view keeps its current size and position and is only redrawn.
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(canvas);
		}
		return bitmap;
	}

	/**
	 * Reads the display size into a Point. getSize is missing on very old platform versions, so
	 * the NoSuchMethodError catch falls back to the deprecated getWidth and getHeight.
	 */
	@Deprecated
	@SuppressLint("NewApi")
	private static Point getScreenSize(Display display) {
		Point point = new Point();
		try {
			display.getSize(point);
		} catch (NoSuchMethodError e) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	/**
	 * Static counterpart of hideSoftKeyboard that works with any context and view.
	 */
	public static void hideKeyboard(Context context, View view) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Places the photo at path into the slot the user picked. selectedSlot is 1-based, hence the
	 * -1 on every index; onDimensionsChanged must set it before this runs, and frameIndex must
	 * name a frame that has layouts in FramePathStore.
	 */
	void addStickerImage(String path) {
		float[][] coords = this.frameLayouts.getPositions(this.frameIndex);
		float[][][] outlines = FramePathStore.getPathPoints(this.frameIndex);
		Path clipPath = new Path();
		float originX = coords[this.selectedSlot - 1][0];
		float originY = coords[this.selectedSlot - 1][1];
		float offsetX = originX - 0.0f;
		float offsetY = originY - 0.0f;
		float endX = originX + 0.0f;
		float endY = originY + 0.0f;
		// The ±0 terms make rawFrame the single point at the slot origin: left equals right and
		// top equals bottom.
		RectF rawFrame = new RectF(offsetX, offsetY, endX, endY);
		Bitmap loaded = ImageLoader.loadBitmap(this, this.screenSize.x, this.screenSize.y, true, null, path);
		// Must come before the outline loop, because mapToCanvas refreshes scaleX and scaleY for
		// the current image. Example: imageBounds.left 40 and scaleX 1.5 map an origin x of 100 to
		// 40 + 150 = 190.
		RectF mapped = this.mapToCanvas(this.screenSize, rawFrame);
		float[][] contour = outlines[this.selectedSlot - 1];
		boolean first = true;

		// Builds the clip outline in view pixels: the first point starts the path and the rest
		// join it with straight lines. A contour point (60, 80) with imageBounds at (40, 120),
		// scaleX 1.5 and scaleY 2 lands at (130, 280).
		for (int idx = 0; idx < contour.length; ++idx) {
			if (first) {
				first = false;

				clipPath
						.moveTo(this.stickerCanvas.imageBounds.left + contour[idx][0] * this.scaleX,
								this.stickerCanvas.imageBounds.top + contour[idx][1] * this.scaleY);
			} else {
				clipPath.lineTo(this.stickerCanvas.imageBounds.left + contour[idx][0] * this.scaleX,
						this.stickerCanvas.imageBounds.top + contour[idx][1] * this.scaleY);
			}
		}

		// Photos are created with setSticker(false); that flag is how reflowStickers and
		// onItemSelected tell photos apart from decorative stickers.
		StickerItem newItem = new StickerItem(loaded, this.getResources());
		newItem.setFrame(rawFrame);
		newItem.setSticker(false);
		newItem.setImagePath(path);
		newItem.setSelected(false);
		// The frame, clip path, slot and photo number are set right after addSticker, the same
		// order replaceStickerInRegion and reflowStickers follow.
		this.stickerCanvas.addSticker(newItem);
		this.stickerCanvas.setStickerFrame(this.getBaseContext(), mapped, clipPath);
		this.stickerCanvas.setSlotIndex(this.selectedSlot - 1);
		this.stickerCanvas.setPhotoNumber(this.stickerIndex++);
		this.stickerIndex = this.stickerIndex++;
	}

	/**
	 * Swaps the photo under the last long-press for a new image and keeps its filter.
	 * touchedTarget must have been set by onItemSelected before this runs.
	 */
	void replaceStickerInRegion(String imagePath, Path clipPath, Object stickerObj) {
		// Unlike selectedSlot, the item's slot field is 0-based, so it indexes coords directly.
		float[][] coords = this.frameLayouts.getPositions(this.frameIndex);
		float originX = coords[((StickerItem) stickerObj).slot][0];
		float originY = coords[((StickerItem) stickerObj).slot][1];
		float offsetX = originX - 0.0f;
		float offsetY = originY - 0.0f;
		float endX = originX + 0.0f;
		float endY = originY + 0.0f;
		RectF rawFrame = new RectF(offsetX, offsetY, endX, endY);
		Bitmap loaded = ImageLoader.loadBitmap(this, this.screenSize.x, this.screenSize.y, true, null, imagePath);
		RectF mapped = this.mapToCanvas(this.screenSize, rawFrame);
		// hitRegion turns the outline into a pixel region; Region.setPath needs a clip region,
		// here the outline's own bounding box truncated to whole pixels.
		Region hitRegion = new Region();
		RectF bounds = new RectF();
		clipPath.computeBounds(bounds, true);
		hitRegion.setPath(clipPath,
				new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));

		// The body reads only touchedTarget and hitRegion, not idx. The swap happens when the
		// saved touch point lies inside the outline, and break ends the loop after it; if the
		// point lies outside, nothing changes and the old photo stays.
		for (int idx = 0; idx < coords.length; ++idx) {
			int touchX = (int) this.touchedTarget.getX();
			int touchY = (int) this.touchedTarget.getY();
			if (hitRegion.contains(touchX, touchY)) {
				StickerItem newItem = new StickerItem(loaded, this.getResources());
				newItem.setFrame(rawFrame);
				// The filter is fetched before the old item is removed, first from the item and
				// then from the view, so the new photo keeps the old look.
				StickerFilter filter = ((StickerItem) stickerObj).getFilter();
				if (filter == null) {
					filter = this.stickerCanvas.getStickerFilter(stickerObj);
				}

				// The old layer is removed before the new one is added, so the slot holds a single
				// photo.
				this.stickerCanvas.getItems().remove(stickerObj);
				newItem.setImagePath(imagePath);
				newItem.setSticker(false);
				newItem.setSelected(false);
				this.stickerCanvas.addSticker(newItem);
				this.stickerCanvas.setSlotIndex(((StickerItem) stickerObj).slot);
				this.stickerCanvas.setStickerFrame(this.getBaseContext(), mapped, clipPath);
				if (filter != null) {
					newItem.setFilter(filter);
				}
				break;
			}
		}

	}

	/**
	 * Renders the whole view, frame and all layers, at its current size. Before layout the width
	 * and height are 0 and createBitmap throws IllegalArgumentException, which the save branch in
	 * onClick catches.
	 */
	private Bitmap captureCanvas() {
		Bitmap bitmap = Bitmap.createBitmap(this.stickerCanvas.getWidth(), this.stickerCanvas.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		this.stickerCanvas.draw(canvas);
		return bitmap;
	}

	private void saveCollage(Bitmap bitmap) {
		(new SaveCollageTask3(this, this, bitmap))
				.execute();
	}

	/**
	 * Attaches the change and focus listeners to textInput; onCreate calls it right after finding
	 * textInput, which must not be null here.
	 */
	private void setupTextListeners() {
		this.textInput.addTextChangedListener(new TextInputWatcher2(this));
		this.textInput.setOnFocusChangeListener(new TextInputFocusListener2(this));
	}

	/**
	 * Uses textInput's window token, so it works only after onCreate has found textInput.
	 */
	final void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
	}

	/**
	 * Fills filterContainer with one thumbnail button per entry of FrameIds.frameIds, clearing
	 * earlier buttons first so that repeated calls don't duplicate them.
	 */
	@SuppressLint("InflateParams")
	private void populateFilterList() {
		if (this.filterContainer != null) {
			this.filterContainer.removeAllViews();
		}

		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < FrameIds.frameIds.length; ++i) {
			// Inflating with a null parent drops the layout_ attributes of the item's root view;
			// addView then gives it default layout params.
			RelativeLayout btn = (RelativeLayout) inflater
					.inflate(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.layout.d01525, null);
			// Each button's id is its index in FrameIds.frameIds.
			btn.setId(i);
			btn.setOnClickListener(new FilterItemClickListener3(this));
			ImageView thumb = (ImageView) btn.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.item_imageview2);
			thumb.setImageResource(FrameIds.frameIds[i]);
			this.filterContainer.addView(btn);
		}

	}

	/**
	 * Returns the width and height in pixels from the resource display metrics.
	 */
	final Point getDisplaySize() {
		DisplayMetrics metrics = this.getResources().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * Request code 100 brings the chosen image back through onActivityResult to ImagePickTask.
	 */
	private void openGallery() {
		Intent i = new Intent(this, ActGallery.class);
		this.startActivityForResult(i, 100);
	}

	/**
	 * Refits the placed photos into the outlines of frameIdx after a frame change. A copy of the
	 * item list is taken because clearStickers empties the view; photos are then re-added in their
	 * old list order and given slots 0, 1, 2 and so on.
	 */
	private void reflowStickers(int frameIdx) {
		float[][] coords = this.frameLayouts.getPositions(frameIdx);
		float[][][] outlines = FramePathStore.getPathPoints(frameIdx);
		ArrayList items = new ArrayList(this.stickerCanvas.getItems());
		this.stickerCanvas.clearStickers();
		int count = 0;

		for (Object layer : items) {
			// Only photos are re-added: stickers and text items in the copy are not put back, and
			// photos beyond the new frame's outline count are skipped. Example: five photos and a
			// three-slot frame keep the first three.
			if (layer instanceof StickerItem && !((StickerItem) layer).isSticker()) {
				StickerItem sticker = (StickerItem) layer;
				if (count < outlines.length) {
					float originX = coords[count][0];
					float originY = coords[count][1];
					float offsetX = originX - 0.0f;
					float offsetY = originY - 0.0f;
					float endX = originX + 0.0f;
					float endY = originY + 0.0f;
					RectF rawFrame = new RectF(offsetX, offsetY, endX, endY);
					// Called before the outline loop so that scaleX and scaleY match the current
					// image.
					RectF mapped = this.mapToCanvas(this.screenSize, rawFrame);
					Path clipPath = new Path();
					boolean first = true;
					float[][] contour = outlines[count];

					for (int idx = 0; idx < contour.length; ++idx) {
						if (first) {
							first = false;

							clipPath.moveTo(this.stickerCanvas.imageBounds.left + contour[idx][0] * this.scaleX,
									this.stickerCanvas.imageBounds.top + contour[idx][1] * this.scaleY);
						} else {
							clipPath.lineTo(this.stickerCanvas.imageBounds.left + contour[idx][0] * this.scaleX,
									this.stickerCanvas.imageBounds.top + contour[idx][1] * this.scaleY);
						}
					}

					sticker.setFrame(mapped);
					sticker.setSelected(false);
					this.stickerCanvas.addSticker(sticker);
					this.stickerCanvas.setStickerFrame(this.getBaseContext(), mapped, clipPath);
					this.stickerCanvas.setSlotIndex(count);
					this.stickerCanvas.invalidate();
					++count;
				}
			}
		}

	}

	/**
	 * Formats an ARGB colour as upper-case hex. %06X sets only a minimum width, so a colour with
	 * nonzero alpha prints all eight digits: 0xFF112233 gives "#FF112233", while 0x00112233 gives
	 * "#112233".
	 */
	private String toHexColor(int color) {
		return String.format("#%06X", color & ~0);
	}

	/**
	 * Drawing is switched off first in every case. Back then closes the first visible panel in
	 * this order: text entry, drawing, texture, sticker, text style, frame. Only when none is
	 * shown does the activity go back through super.onBackPressed.
	 */
	private void handleBack() {
		this.stickerCanvas.setDrawingEnabled(false);
		this.stickerCanvas.setDrawingEnabled(false);
		if (this.textEditPanel.isShown()) {
			this.textEditPanel.setVisibility(8);
		} else if (this.drawPanel.isShown()) {
			this.drawPanel.setVisibility(8);
		} else if (this.texturePanel.isShown()) {
			this.texturePanel.setVisibility(8);
		} else if (this.stickerPanel.isShown()) {
			this.stickerPanel.setVisibility(8);
		} else if (this.textStylePanel.isShown()) {
			this.textStylePanel.setVisibility(8);
		} else if (this.framePanel.isShown()) {
			this.framePanel.setVisibility(8);
		} else {
			super.onBackPressed();
		}

	}

	/**
	 * Opens a full-screen text editor dialog, building a new Dialog on each call, and rebinds the
	 * text fields to its views. onFontSelected, onTextColorChanged and onTextBackgroundChanged use
	 * those fields, so this must have run first.
	 */
	private void showTextDialog() {
		this.textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.textDialog.setContentView(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.layout.d01527);
		this.textDialog.setCancelable(true);
		this.textDialog.setCanceledOnTouchOutside(true);
		this.textDialog.show();
		RelativeLayout textArea = (RelativeLayout) this.textDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_text_relative2);
		// The text area takes half of ScreenUtils.screenHeight.
		textArea.getLayoutParams().height = ScreenUtils.screenHeight / 2;
		this.kbIcon = (ImageView) this.textDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_text_img_kb);
		this.typefaceIcon = (ImageView) this.textDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_text_img_typeface);
		this.colorIcon = (ImageView) this.textDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_text_img_color);
		this.texturesIcon = (ImageView) this.textDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_text_img_textures);
		this.alignIcon = (ImageView) this.textDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_text_img_align);
		this.doneIcon = (ImageView) this.textDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_text_img_done);
		this.textEditText = (TextEditView) this.textDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_text_edittext);
		this.fontGrid = (GridView) this.textDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_text_gridView);
		this.colorGrid = (GridView) this.textDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_text_gv_colors);
		this.presetColorGrid = (GridView) this.textDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_text_colors2);
		this.colorsPanel = (LinearLayout) this.textDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.linearColors1);
		this.textOpacityBar = (SeekBar) this.textDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_text_seekbar);
		this.textEditText.setGravity(Gravity.CENTER);
		this.textOpacityBar.setOnSeekBarChangeListener(new TextAlphaSeekListener(this));
		this.doneIcon.setOnClickListener(new TextDoneClickListener6(this));
		this.texturesIcon.setOnClickListener(new TextTextureClickListener(this));
		this.alignIcon.setOnClickListener(new TextAlignClickListener(this));
		this.colorIcon.setOnClickListener(new TextColorClickListener6(this));
		this.typefaceIcon.setOnClickListener(new TextFontClickListener3(this));
		this.kbIcon.setOnClickListener(new TextKeyboardClickListener(this));
		((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * Builds and shows the sticker picker; stickerDialog is kept so onStickerResourceChosen can
	 * dismiss it.
	 */
	private void showStickerDialog() {
		this.stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.stickerDialog.setContentView(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.layout.dialog_sticker);
		this.stickerDialog.setCancelable(true);
		this.stickerDialog.setCanceledOnTouchOutside(true);
		this.stickerGrid = (GridView) this.stickerDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.gridViewSticker);
		// The grid opens on StickerData.stickers; the emoji, love, flower and comic tabs below
		// each get their own click listener.
		this.stickerAdapter = new StickerAdapter(this, com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.layout.d01127,
				StickerData.stickers, this);
		this.stickerGrid.setAdapter(this.stickerAdapter);
		this.emojiTabView = (ImageView) this.stickerDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.imgview_sticker_emoji);
		this.loveTabView = (ImageView) this.stickerDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.imgview_sticker_love);
		this.flowerTabView = (ImageView) this.stickerDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.imgview_sticker_flower);
		this.comicTabView = (ImageView) this.stickerDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.imgview_sticker_comic);
		this.emojiTabView.setOnClickListener(new EmojiStickerClickListener(this));
		this.loveTabView.setOnClickListener(new LoveStickerClickListener(this));
		this.flowerTabView.setOnClickListener(new FlowerStickerClickListener(this));
		this.comicTabView.setOnClickListener(new ComicStickerClickListener(this));
		this.stickerDialog.show();
	}

	/**
	 * Shows the interstitial only once it has finished loading; otherwise it starts another load
	 * so that a later call can show it.
	 */
	final void showAdIfLoaded() {
		if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
			this.interstitialAd.show();
		} else {
			this.loadInterstitialAd();
		}

	}

	/**
	 * Requests a new ad unless one is already loaded, marking the request for child-directed
	 * treatment.
	 */
	final void loadInterstitialAd() {
		if (!this.interstitialAd.isLoaded()) {
			AdRequest adRequest = (new AdRequest.Builder()).tagForChildDirectedTreatment(true).build();
			this.interstitialAd.loadAd(adRequest);
		}

	}

	/**
	 * Runs DelayedAdRunnable2 2000 ms later on the looper of the calling thread, which the
	 * no-argument Handler constructor binds to.
	 */
	final void showAdAfterDelay() {
		(new Handler()).postDelayed(new DelayedAdRunnable2(this), 2000L);
	}

	/**
	 * Makes the texture layer. The drawable mapResId is stretched over a bitmap the size of the
	 * view's image, then every pixel whose image pixel is exactly 0 (fully transparent black) is
	 * set to 0 too. Only that exact value is cleared; an opaque black pixel, 0xFF000000, keeps the
	 * texture.
	 */
	protected Bitmap buildMaskedBitmap(int mapResId) {
		Bitmap target = this.stickerCanvas.getImage();
		int width = target.getWidth();
		Rect bounds = new Rect(0, 0, width, target.getHeight());
		// The cast needs mapResId to be a bitmap resource; any other drawable type throws
		// ClassCastException.
		BitmapDrawable drawable = (BitmapDrawable) this.getResources().getDrawable(mapResId);
		Bitmap result = Bitmap.createBitmap(bounds.width(), bounds.height(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		drawable.setBounds(bounds);
		drawable.draw(canvas);
		// Two int arrays of width × height are held at once; a 1080 × 1080 image needs 1,166,400
		// ints in each, about 4.7 MB per array.
		int pixelCount = bounds.width() * bounds.height();
		int[] targetPixels = new int[pixelCount];
		int[] resultPixels = new int[pixelCount];
		target.getPixels(targetPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		result.getPixels(resultPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());

		for (int i = 0; i < pixelCount; ++i) {
			if (targetPixels[i] == 0) {
				resultPixels[i] = 0;
			}
		}

		result.setPixels(resultPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		return result;
	}

	/**
	 * Adds a black halo. extractAlpha copies the source's alpha through a 15-pixel SOLID blur,
	 * which keeps the inside solid and blurs outward, and fills offset with the position at which
	 * that mask must be drawn. The mask is painted black and recycled, and then the source is
	 * drawn on top at 0, 0. The result has the source's size, so blur beyond the edges is cut off.
	 */
	public Bitmap createBlurredShadow(Bitmap source) {
		Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		Paint blurPaint = new Paint();
		blurPaint.setMaskFilter(
				new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.SOLID));
		int[] offset = new int[2];
		Bitmap alpha = source.extractAlpha(blurPaint, offset);
		Paint shadowPaint = new Paint();
		shadowPaint.setColor(Color.BLACK);
		canvas.drawBitmap(alpha, offset[0], offset[1], shadowPaint);
		alpha.recycle();
		canvas.drawBitmap(source, 0.0F, 0.0F, null);
		return result;
	}

	/**
	 * Maps a rectangle from frame-image coordinates to view coordinates and stores the scale in
	 * scaleX and scaleY. The usable area is point minus the imageBounds left or top margin taken
	 * on both sides. Example: a 1080 × 1920 point, imageBounds at (40, 210) and a 1000 × 1500
	 * image give scaleX (1080 − 80) / 1000 = 1.0 and scaleY (1920 − 420) / 1500 = 1.0, so a left
	 * of 100 maps to 140.
	 */
	public RectF mapToCanvas(Point point, RectF rect) {
		RectF mappedRect = new RectF();
		Bitmap targetImage = this.stickerCanvas.getImage();
		float canvasW = point.x;
		float canvasH = point.y;
		int imgH = targetImage.getHeight();
		int imgW = targetImage.getWidth();
		// The usable sizes are cut to whole pixels before the division: a left margin of 40.3 on a
		// 1080 width leaves 999, not 999.4.
		int adjustedH = (int) (canvasH - 2.0F * this.stickerCanvas.imageBounds.top);
		int adjustedW = (int) (canvasW - 2.0F * this.stickerCanvas.imageBounds.left);
		float scaleFactorY = 1.0F * (float) adjustedH / (float) imgH * 1.0F;
		float scaleFactorX = 1.0F * (float) adjustedW / (float) imgW * 1.0F;
		this.scaleX = scaleFactorX;
		this.scaleY = scaleFactorY;
		float originLeft = rect.left;
		float originRight = rect.right;
		float originTop = rect.top;
		float originBottom = rect.bottom;
		float destLeft = this.stickerCanvas.imageBounds.left + originLeft * scaleFactorX;
		float destTop = this.stickerCanvas.imageBounds.top + originTop * scaleFactorY;
		float destRight = this.stickerCanvas.imageBounds.left + originRight * scaleFactorX;
		float destBottom = this.stickerCanvas.imageBounds.top + originBottom * scaleFactorY;
		mappedRect.set(destLeft, destTop, destRight, destBottom);
		return mappedRect;
	}

	/**
	 * Same masking as buildMaskedBitmap, but with a flat colour: the result is color wherever the
	 * view's image has a nonzero pixel and fully transparent where the image pixel is exactly 0.
	 */
	protected Bitmap buildColorMask(int color) {
		Bitmap source = this.stickerCanvas.getImage();
		int width = source.getWidth();
		Rect bounds = new Rect(0, 0, width, source.getHeight());
		Bitmap result = Bitmap.createBitmap(bounds.width(), bounds.height(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawColor(color);
		int pixelCount = bounds.width() * bounds.height();
		int[] sourcePixels = new int[pixelCount];
		int[] resultPixels = new int[pixelCount];
		source.getPixels(sourcePixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		result.getPixels(resultPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());

		for (int i = 0; i < pixelCount; ++i) {
			if (sourcePixels[i] == 0) {
				resultPixels[i] = 0;
			}
		}

		result.setPixels(resultPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		return result;
	}

	/**
	 * Adds the typed text as a selected, movable layer; empty text only shows a short toast
	 * (duration 0 is Toast.LENGTH_SHORT). The colour comes from the "color_2" preference, the key
	 * the imgview_Color1 picker reads. Example: density 3.0 on a 1080 × 1920 screen gives size 105
	 * and a starting frame of (330, 910, 640, 960).
	 */
	public void addTextSticker() {
		this.stickerCanvas.setDrawingEnabled(false);
		String text = this.textInput.getText().toString();
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(this, "Please Add Text", 0).show();
		} else {
			int centerX = this.screenSize.x / 2;
			int centerY = this.screenSize.y / 2;
			Resources res = this.getResources();
			int defaultColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2",
					-845543);
			int textSize = (int) (35.0F * this.displayDensity);
			this.textSticker = new TextSticker(text, this.textFontName, textSize, defaultColor,
					this.toHexColor(defaultColor), res, this.getBaseContext());
			this.textSticker.setSelected(true);
			this.textSticker.setMovable(true);
			this.stickerCanvas.addSticker(this.textSticker);
			RectF frame = new RectF(centerX - textSize * 2, centerY - 50, centerX + 100, centerY);
			this.stickerCanvas.setStickerFrame(this, frame, null);
			this.stickerCanvas.invalidate();
		}

	}

	/**
	 * pickingBackgroundColor chooses between the "color_2" and "color_1" keys read here. The
	 * dialog opens at the colour read, with its alpha slider enabled.
	 */
	public void showColorPicker() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int defaultColor = pickingBackgroundColor ? prefs.getInt("color_2", -845543)
				: prefs.getInt("color_1", -845543);
		(new AmbilWarnaDialog(this, defaultColor, true, new DrawColorPickListener(this, prefs))).show();
	}

	/**
	 * Receives the 1-based slot the view reports; frameType is not used. Text entry and drawing
	 * are closed, then the gallery opens, and the picked image comes back as request 100.
	 */
	@Override
	public void onDimensionsChanged(int frameType, int slotIndex) {
		this.selectedSlot = slotIndex;
		this.textEditPanel.setVisibility(8);
		this.drawPanel.setVisibility(8);
		this.stickerCanvas.setDrawingEnabled(false);
		this.openGallery();
	}

	/**
	 * Loads the typeface at the given asset path into the text editor. createFromAsset throws a
	 * RuntimeException when the file is missing, and textEditText exists only after showTextDialog
	 * has run.
	 */
	@Override
	public void onFontSelected(Object path) {
		Typeface typeface = Typeface.createFromAsset(this.getAssets(), path.toString());
		this.textEditText.setTypeface(typeface);
	}

	/**
	 * A photo layer gets a dialog with filter, replace, flip and cancel; any other layer, such as
	 * a sticker or text, gets a delete confirmation. A null item does nothing and actionCode is
	 * not used. The photo and touch point are saved first so that replaceStickerInRegion can find
	 * the slot later.
	 */
	@Override
	public void onItemSelected(Object stickerObj, TouchInfo touchInfo, int actionCode) {
		if (stickerObj != null) {
			if (stickerObj instanceof StickerItem && !((StickerItem) stickerObj).isSticker()) {
				this.selectedSticker = (StickerItem) stickerObj;
				this.touchedTarget = touchInfo;
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				dialog.setContentView(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.layout.d01925);
				// Not cancelable, so Back can't close it; one of its buttons must.
				dialog.setCancelable(false);
				dialog.show();
				LinearLayout btnFilter = (LinearLayout) dialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.double_filter);
				LinearLayout btnReplace = (LinearLayout) dialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.double_replace_image);
				LinearLayout btnCancel = (LinearLayout) dialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.double_btn_cancel);
				LinearLayout btnFlip = (LinearLayout) dialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.double_flip_image);
				btnCancel.setOnClickListener(new DialogNoListener(this, dialog));
				btnFlip.setOnClickListener(new FlipImageClickListener(this, dialog, stickerObj));
				btnFilter.setOnClickListener(new ItemFilterClickListener(this, dialog, stickerObj));
				btnReplace.setOnClickListener(new ReplaceImageClickListener(this, dialog));
			} else {
				final Dialog deleteDialog = new Dialog(this);
				deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				deleteDialog.setContentView(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.layout.d01284);
				deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				// Touches outside don't close it, but Back still does, since the dialog stays
				// cancelable.
				deleteDialog.setCanceledOnTouchOutside(false);
				Button btnDelete = (Button) deleteDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.dialogYes);
				Button btnKeep = (Button) deleteDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.dialogNo);
				btnDelete.setOnClickListener(new DeleteConfirmListener(this, stickerObj, deleteDialog));
				btnKeep.setOnClickListener(new DialogNoListener(this, deleteDialog));
				deleteDialog.show();
			}

		}
	}

	/**
	 * Adds the chosen resource as a fixed decorative layer, placed within the width and height of
	 * the view's image, then closes the picker. stickerDialog must exist by then, which
	 * showStickerDialog ensures; the other branch leaves the dialog open.
	 */
	@Override
	public void onStickerResourceChosen(int selectionId) {
		if (this.useStickerMode) {
			this.stickerCanvas.setStickerResource(selectionId);
		} else {
			Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), selectionId);
			StickerItem item = new StickerItem(bitmap, this.getResources());
			this.stickerCanvas.addSticker(item);
			// These flags are set after addSticker; isSticker true keeps the layer out of
			// reflowStickers and sends it to the delete dialog in onItemSelected.
			item.setMovable(false);
			item.setSticker(true);
			int[] bounds = new int[] { this.stickerCanvas.getImage().getWidth(),
					this.stickerCanvas.getImage().getHeight() };
			this.stickerCanvas.placeSticker(this, true, bounds);
			if (this.stickerDialog.isShowing()) {
				this.stickerDialog.dismiss();
			}
		}

		this.stickerCanvas.invalidate();
	}

	/**
	 * Writes the bitmap as PNG into DCIM, in a folder named after the app, using
	 * AppConstants.fileName as the file name. PNG is lossless, so the quality of 100 has no
	 * effect. Returns false only when an IOException other than FileNotFoundException is caught.
	 */
	public boolean saveBitmapToDcim(String filename, int format, Bitmap bitmap) {
		boolean success = true;
		String dirPath = (new StringBuilder(String
				.valueOf(Environment.getExternalStorageDirectory().toString())))
						.append("/DCIM/").append(this.getApplicationContext().getResources().getString(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.string.app_name))
						.append("/")
						.toString();

		try {
			File dir = new File(dirPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			// The whole PNG is encoded into memory first and then written in one call; the stream
			// is closed in finally even when the write fails.
			ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
			Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
			// FileOutputStream truncates an existing file, so a save with an unchanged
			// AppConstants.fileName overwrites the earlier one; createNewFile just returns false
			// when the file exists.
			File file = new File(dirPath, (new StringBuilder(String.valueOf(AppConstants.fileName))).append(".png").toString());
			intent.setData(Uri.fromFile(file));
			file.createNewFile();
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, arrayOutputStream);
			try {
				fileOutputStream.write(arrayOutputStream.toByteArray());
			} finally {
				fileOutputStream.close();
			}
			// The media scan broadcast goes out only after the file is closed, so the scanner sees
			// the complete image.
			this.sendBroadcast(intent);
		} catch (FileNotFoundException exe) {
			exe.printStackTrace();
			success = false;
		} catch (IOException exe) {
			exe.printStackTrace();
			success = false;
		}

		return success;
	}

	/**
	 * Switches frames only when frameId differs from the current one, and the frame panel hides
	 * either way. buildMaskedBitmap and mapToCanvas read stickerCanvas.getImage(), so they run
	 * after setFrame; the texture and shadow are rebuilt with the same textureResId.
	 */
	@Override
	public void onItemSelected(int frameId) {
		if (this.frameIndex != frameId) {
			this.frameIndex = frameId;
			Bitmap bitmap = this.loadScaledBitmap(this.frameIndex, true);
			this.stickerCanvas.setFrame(bitmap, this.frameIndex);
			Bitmap texture = this.buildMaskedBitmap(this.textureResId);
			Bitmap shadow = this.createBlurredShadow(texture);
			this.stickerCanvas.setShadowBitmap(shadow);
			this.reflowStickers(this.frameIndex);
			this.stickerCanvas.invalidate();
		}

		this.framePanel.setVisibility(8);
	}

	/**
	 * A colour equal to "#123123" acts as a marker that opens the custom picker at red; any other
	 * colour is applied directly. Needs textEditText from showTextDialog.
	 */
	@Override
	public void onTextColorChanged(int selectedColor) {
		if (Color.parseColor("#123123") == selectedColor) {
			(new AmbilWarnaDialog(this, Color.RED, true,
					new TextColorPickListener(this))).show();
		} else {
			this.textEditText.setTextColor(selectedColor);
		}

	}

	/**
	 * "#f2f1f0" opens the custom picker, "#123123" clears the background to transparent, and any
	 * other colour is applied. The opacity slider is reset to 255 in every case.
	 */
	@Override
	public void onTextBackgroundChanged(int selectedColor) {
		if (Color.parseColor("#f2f1f0") == selectedColor) {
			(new AmbilWarnaDialog(this, Color.RED, true,
					new TextBackgroundPickListener(this))).show();
		} else if (Color.parseColor("#123123") == selectedColor) {
			this.textBackgroundColor = 0;
			this.textEditText.setBackgroundColor(0);
		} else {
			this.textBackgroundColor = selectedColor;
			this.textEditText.setBackgroundColor(selectedColor);
		}

		this.textOpacityBar.setProgress(255);
	}

	/**
	 * Only RESULT_OK (-1) results are dispatched; any other result sets this activity's own result
	 * to 0, RESULT_CANCELED. Request 100 carries a gallery path to ImagePickTask, 101 a "savepath"
	 * to SaveSelectedTask, and 105 a path to ImageLoadTask.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean bitmapChanged = true;
		if (resultCode == -1) {
			switch (requestCode) {
			case 100:
				if (resultCode != -1 || data == null || data.getStringExtra("path") == null) {
					break;
				}

				(new ImagePickTask(this)).execute(new String[] { data.getStringExtra("path") });
				break;
			case 101:
				// A missing intent or extras throws here and is caught, so the result is ignored.
				try {
					Bundle extras = data.getExtras();
					String savePath = extras.getString("savepath");
					if (savePath != null) {
						(new SaveSelectedTask(this, savePath))
								.execute(new String[] { savePath });
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 105:
				if (resultCode == -1 && data != null) {
					String imagePath = data.getStringExtra("path");
					if (imagePath != null) {
						(new ImageLoadTask(this, imagePath)).execute(new String[] { imagePath });
					}
				}
				break;
			case 200:
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						bitmapChanged = extras.getBoolean("bitmapchanged");
					}
				}

			default:
				break;
			}
		} else {
			this.setResult(0);
		}

	}

	@Override
	public void onBackPressed() {
		this.handleBack();
	}

	/**
	 * Dispatches by view id. Each tool button toggles its own panel and hides the others, and
	 * drawing is switched on only by the draw tools.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_draw) {
			if (this.drawPanel.isShown()) {
				this.stickerCanvas.setDrawingEnabled(false);
				this.drawPanel.setVisibility(8);
			} else {
				this.stickerCanvas.setDrawingEnabled(true);
				this.textEditPanel.setVisibility(8);
				this.texturePanel.setVisibility(8);
				this.stickerPanel.setVisibility(8);
				this.textStylePanel.setVisibility(8);
				this.framePanel.setVisibility(8);
				this.drawPanel.setVisibility(0);
				Animation slideUp = AnimationUtils.loadAnimation(this.getApplicationContext(),
						com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.anim.animation_1);
				this.drawPanel.startAnimation(slideUp);
			}
		} else if (view.getId() == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_sticker) {
			// The sticker tool opens the picker dialog instead of showing stickerPanel, so this
			// branch only ever hides that panel.
			this.stickerCanvas.setDrawingEnabled(false);
			if (this.stickerPanel.getVisibility() == 0) {
				this.stickerPanel.setVisibility(8);
			} else {
				this.textEditPanel.setVisibility(8);
				this.textStylePanel.setVisibility(8);
				this.texturePanel.setVisibility(8);
				this.drawPanel.setVisibility(8);
				this.framePanel.setVisibility(8);
				this.showStickerDialog();
			}
		} else if (view.getId() == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.imageview_stickers) {
			this.stickerPanel.setVisibility(8);
		} else if (view.getId() == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_frame) {
			this.stickerCanvas.setDrawingEnabled(false);
			if (this.framePanel.getVisibility() == 0) {
				this.framePanel.setVisibility(8);
			} else {
				this.textEditPanel.setVisibility(8);
				this.textStylePanel.setVisibility(8);
				this.texturePanel.setVisibility(8);
				this.drawPanel.setVisibility(8);
				this.stickerPanel.setVisibility(8);
				this.framePanel.setVisibility(0);
				Animation slideUp = AnimationUtils.loadAnimation(this.getApplicationContext(),
						com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.anim.animation_1);
				this.framePanel.startAnimation(slideUp);
			}
		} else if (view.getId() == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_texture) {
			this.stickerCanvas.setDrawingEnabled(false);
			if (this.texturePanel.getVisibility() == 0) {
				this.texturePanel.setVisibility(8);
			} else {
				Animation slideUp = AnimationUtils.loadAnimation(this.getApplicationContext(),
						com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.anim.animation_1);
				this.texturePanel.startAnimation(slideUp);
				this.textEditPanel.setVisibility(8);
				this.stickerPanel.setVisibility(8);
				this.textStylePanel.setVisibility(8);
				this.framePanel.setVisibility(8);
				this.texturePanel.setVisibility(0);
				this.drawPanel.setVisibility(8);
			}
		} else if (view.getId() == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.imageview_done) {
			this.texturePanel.setVisibility(8);
		} else if (view.getId() == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_text) {
			this.stickerCanvas.setDrawingEnabled(false);
			if (this.textEditPanel.getVisibility() == 0) {
				this.textEditPanel.setVisibility(8);
			} else {
				this.textStylePanel.setVisibility(8);
				this.texturePanel.setVisibility(8);
				this.stickerPanel.setVisibility(8);
				this.framePanel.setVisibility(8);
				this.drawPanel.setVisibility(8);
				this.showTextDialog();
			}
		} else if (view.getId() == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id._draw_hand5) {
			// Undo and redo switch drawing mode on before acting.
			this.stickerCanvas.setDrawingEnabled(true);
			this.stickerCanvas.undo();
		} else if (view.getId() == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id._draw_hand6) {
			this.stickerCanvas.setDrawingEnabled(true);
			this.stickerCanvas.redo();
		} else if (view.getId() == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id._draw_hand7) {
			this.stickerCanvas.setDrawingEnabled(false);
			if (this.drawPanel.isShown()) {
				this.drawPanel.setVisibility(8);
			}
		} else if (view.getId() == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id._draw_hand3) {
			this.stickerCanvas.setDrawingEnabled(true);
			if (this.drawSizeBar.isShown()) {
				// INVISIBLE (4) rather than GONE keeps the bar's space in the layout, so the
				// drawing controls don't shift.
				this.drawSizeBar.setVisibility(4);
			} else {
				this.drawSizeBar.setVisibility(0);
			}
		} else if (view.getId() == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id._draw_hand4) {
			this.stickerCanvas.setDrawingEnabled(true);
			// false selects the "color_1" key, the same key onCreate reads for the brush colour.
			this.pickingBackgroundColor = false;
			this.showColorPicker();
		} else if (view.getId() == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.imgview_Done1) {
			// Adds the text, then hides the entry panel as INVISIBLE and shows the style panel.
			this.addTextSticker();
			this.textEditPanel.setVisibility(4);
			Animation slideDown = AnimationUtils.loadAnimation(this.getApplicationContext(),
					com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.anim.animation_3);
			this.textEditPanel.startAnimation(slideDown);
			this.textStylePanel.setVisibility(0);
		} else if (view.getId() == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.imgview_Color1) {
			this.stickerCanvas.setDrawingEnabled(false);
			// true selects the "color_2" key, which addTextSticker uses as the colour of new text.
			this.pickingBackgroundColor = true;
			this.showColorPicker();
		} else if (view.getId() == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_text_done) {
			this.textStylePanel.setVisibility(8);
		} else if (view.getId() == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_save) {
			// Any exception while capturing or saving gets the same message as a failed capture.
			try {
				// saving is allowed only once every slot holds a photo
				if (this.stickerIndex > this.stickerCanvas.getSlotCount()) {
					if (this.captureCanvas() != null) {
						this.saveCollage(this.captureCanvas());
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
	 * Public with a single View parameter, the form an android:onClick layout attribute calls; it
	 * behaves like Back.
	 */
	public void onClickBack(View view) {
		this.handleBack();
	}

	/**
	 * Order matters here: stickerCanvas is found before setupFrame, screenSize and displayDensity
	 * are set before any text or photo is added, and setupFrame runs before buildMaskedBitmap
	 * reads the view's image. Ad setup sits in a try whose exceptions are ignored, so a failure
	 * there doesn't stop the editor from loading.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.layout.act_main_5);

		try {
			// The progress dialog can't be cancelled by the user; onPause and onDestroy dismiss
			// it.
			adProgressDialog = new ProgressDialog(this);
			adProgressDialog.setMessage("Showing AD...");
			adProgressDialog.setCancelable(false);
			adProgressDialog.show();
			facebookInterstitial = new com.facebook.ads.InterstitialAd(this, getString(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.string.FB_interstitialAd));
			// facebook interstitial ad
			facebookInterstitial.loadAd();
			facebookInterstitial.setAdListener(new FacebookAdListener2(this));

			RelativeLayout adContainer = (RelativeLayout) findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.adView);
			if (ScreenUtils.isNetworkAvailable(getApplicationContext())) {
				com.google.a.a.a.a.a(true, false, this);

			} else {
				// Without a network, the banner container collapses to zero height.
				adContainer.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.string.ad_unit_id));
		interstitialAd.setAdListener(new AdMobInterstitialListener(this));
		loadInterstitialAd();

		this.textBackgroundColor = 0;
		AppPaths.isEditing = true;
		this.appContext = this;
		this.frameLayouts = new FramePathStore();
		saveDirectory = new File(AppPaths.workDirPath);
		if (!saveDirectory.exists()) {
			saveDirectory.mkdirs();
		}

		File tempDir = new File(AppPaths.secondaryDirPath);
		if (!tempDir.exists()) {
			tempDir.mkdirs();
		}

		this.framePanel = this.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_include_frame);
		this.frameIndex = 0;
		Bundle intentExtras = this.getIntent().getExtras();
		// Without a "frame" extra, frameIndex stays 0 and collageType keeps its default.
		if (intentExtras != null && intentExtras.containsKey("frame")) {
			this.collageType = intentExtras.getInt("type");
			this.frameIndex = intentExtras.getInt("frame");
		}

		this.stickerCanvas = (StickerPathView) this.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_stickpath);
		this.stickerCanvas.setOnTapListener(this);
		this.stickerCanvas.setOnButtonClickListener(this);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int drawColor = prefs.getInt("color_1", -845543);
		this.stickerCanvas.setDrawColor(drawColor);
		this.drawSizeBar = (SeekBar) this.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.seekbar_draw_hand);
		this.drawSizeBar.setMax(50);
		this.drawSizeBar.setProgress(10);
		this.drawSizeBar.setOnSeekBarChangeListener(new BrushSizeChangeListener(this));
		this.texturePanel = this.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_include_texture);
		this.stickerPanel = this.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_include_sticker);
		this.textStylePanel = (LinearLayout) this.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.main_include_text2);
		this.filterContainer = (LinearLayout) this.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.linear_filter);
		this.populateFilterList();
		this.texturePanel.setVisibility(8);
		this.drawPanel = this.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.linear_draw_hand2);
		this.screenSize = getScreenSize(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
		Bitmap plusBitmap = this.loadScaledBitmap(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.drawable.image_button_plus, false);
		if (this.frameIndex != 0) {
			this.frameBitmap = this.loadScaledBitmap(this.frameIndex, true);
			this.stickerCanvas.setFrameBitmap(this.frameBitmap);
			this.stickerCanvas.invalidate();
		}

		this.textInput = (EditText) this.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.mainEditText1);
		this.setupTextListeners();
		this.selectedItems.clear();
		this.textEditPanel = (LinearLayout) this.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.linear_edittext);
		// INVISIBLE keeps the text entry panel's space in the layout.
		this.textEditPanel.setVisibility(4);
		this.stickerCanvas.setupFrame(this.frameIndex, plusBitmap, this.screenSize);
		this.displayDensity = this.getResources().getDisplayMetrics().density;
		// The texture is drawn at random from the frame thumbnail ids, with image_text_4 swapped
		// for image_texture_1.
		int randomTexture = randomElement(FrameIds.frameIds);
		if (randomTexture == com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.drawable.image_text_4) {
			this.textureResId = com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.drawable.image_texture_1;
		} else {
			this.textureResId = randomTexture;
		}

		// Same texture-and-shadow build as in onItemSelected(int), done once here for the starting
		// frame.
		Bitmap textureBitmap = this.buildMaskedBitmap(this.textureResId);
		Bitmap shadowBitmap = this.createBlurredShadow(textureBitmap);
		this.stickerCanvas.setShadowBitmap(shadowBitmap);
		this.stickerCanvas.invalidate();
		StickerStripLoader.populateStrip(this, (LinearLayout) this.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.linear_frame), this, this.collageType);
	}

	/**
	 * Deletes the temp folder under dcim for AppConfig.folderName, ignoring any failure, then
	 * releases the interstitial and the progress dialog.
	 */
	@Override
	protected void onDestroy() {
		try {
			FileDeleter.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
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
	 * Releases the interstitial and dismisses the progress dialog each time the activity pauses;
	 * exceptions here are ignored.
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
}
