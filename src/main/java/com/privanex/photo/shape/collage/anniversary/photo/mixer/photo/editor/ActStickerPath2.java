/*
 * Builds a photo collage on the StickerPathView: each slot of a frame gets a photo clipped to that
 * slot's outline, and stickers, text and freehand drawing sit on top. Frame data comes from
 * FramePathStore as centre points and outline points in frame-image pixels; mapRect turns those
 * into screen coordinates and, as a side effect, sets scaleX and scaleY, which the outline loops
 * then use. The view reports taps back through the callback interfaces, and those taps lead to the
 * gallery, the edit dialogs and onActivityResult. selectedIndex, touchInfo and collageCount carry
 * state between a tap and the later step that acts on it. The bottom panels are toggled so that
 * opening one hides the others, and back closes the first one still visible.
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
import android.view.ViewGroup;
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

/**
 * Collage editor screen: places photos into the regions of a frame and lets
 * the user add stickers, text and hand drawing on top.
 */
public class ActStickerPath2 extends Activity implements View.OnClickListener,
		DimensionCallback, ItemSelectCallback, ColorSelectListener {
	/**
	 * Working directory made in processBundle; static, so it is shared by every instance of this
	 * activity.
	 */
	private static File baseDir;
	private float density;
	StickerPathView stickerPathView;
	/**
	 * Frame type read from the launching intent and passed to BackgroundStripLoader to choose
	 * which frames the strip lists.
	 */
	private int frameType;
	private View frameView;
	/**
	 * Drawable resource id of the current frame, not a position: it is decoded with
	 * decodeScaledResource and also used as the key into FramePathStore; 0 means no frame was
	 * passed in.
	 */
	private int frameIndex;
	/**
	 * 1-based slot number set by onDimensionsChanged; addStickerFromPath subtracts 1 to index the
	 * centre and outline tables.
	 */
	private int selectedIndex;
	StickerAdapter stickerAdapter;

	private FramePathStore frameLayouts;
	private Bitmap frameBitmap;

	private View textureView;
	/**
	 * Drawable resource id of the texture masked to the frame shape, picked at random in
	 * processBundle.
	 */
	int textureIndex;

	private View stickerView;
	private Dialog stickerDialog;
	private LinearLayout textEditLayout;
	private LinearLayout textColorLayout;
	private LinearLayout filterContainer;
	private EditText textEditText;
	private String fontPath;
	private TextSticker textSticker;
	private Point screenSize;
	boolean textColorMode;
	int colorIndex;
	String imagePath;

	@Deprecated
	@SuppressLint("NewApi")
	private static Point getDisplaySize(final Display d) {
		// Display.getSize only exists from API 13, so older platforms throw NoSuchMethodError and
		// the deprecated getWidth and getHeight fill the point instead.
		Point p = new Point();
		try {
			d.getSize(p);
		} catch (NoSuchMethodError e) {
			p.x = d.getWidth();
			p.y = d.getHeight();
		}
		return p;
	}

	/**
	 * Factors from frame-image pixels to screen pixels, written only by mapRect; the outline loops
	 * read them, so mapRect must run before any path is built.
	 */
	private float scaleY;
	private float scaleX;
	Dialog textDialog;
	ImageView textKeyboardButton;
	private SeekBar textSizeBar;
	ImageView textTypefaceButton;
	ImageView textColorButton;
	ImageView textTexturesButton;
	ImageView textAlignButton;
	ImageView textDoneButton;
	ColorAdapter colorAdapter;
	int textBackgroundColor;
	TextEditView textInput;
	GridView fontGrid;
	GridView colorGrid;
	GridView colorGrid2;
	FontAdapter fontAdapter;
	ColorGridAdapter colorGridAdapter;
	/**
	 * Flag with no effect in the code shown here: it is set to true and nothing reads it.
	 */
	boolean useDefaultColor = true;
	LinearLayout colorLayout;
	/**
	 * Index of the chosen font, starting at 1.
	 */
	int fontIndex = 1;
	ProgressDialog progressDialog;
	StickerItem selectedSticker;
	private ImageView emojiButton;
	private ImageView comicButton;
	private ImageView loveButton;
	private ImageView flowerButton;

	/**
	 * Hides the soft keyboard for the window of the given view.
	 * 
	 * @param mcontext
	 *            activity context.
	 * @param view
	 *            view whose window token is used.
	 */
	public static void hideKeyboard(Context mcontext, View view) {
		// Hides the keyboard for whichever window the given view belongs to; the view must already
		// be attached, or its window token is null and nothing is hidden.
		InputMethodManager inputMethodManager = (InputMethodManager) mcontext
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Puts a newly picked photo into the slot chosen in onSlotTap. selectedIndex is 1-based, so
	 * rows selectedIndex - 1 of the centre and outline tables describe that slot.
	 */
	void addStickerFromPath(String path) {
		// Both tables are keyed by the frame's resource id and hold one row per slot, so a
		// selectedIndex of 0, or one past the row count, throws ArrayIndexOutOfBoundsException
		// here.
		float[][] centers = frameLayouts.getPositions(this.frameIndex);
		float[][][] outlines = FramePathStore.getPathPoints(this.frameIndex);
		Path clipPath = new Path();
		float centerX = centers[(this.selectedIndex - 1)][0];
		float centerY = centers[(this.selectedIndex - 1)][1];
		// The rectangle has zero width and height, a point placed at the slot centre; mapRect then
		// moves that point into screen coordinates.
		RectF clipRect = new RectF(centerX - 0, centerY - 0, centerX + 0, centerY + 0);
		Bitmap b = ImageLoader.loadBitmap(ActStickerPath2.this, this.screenSize.x,
				this.screenSize.y, true, null, path);

		// Runs before the outline loop because it refreshes scaleX and scaleY. Example: screen
		// 1080x1920, imageRect left 40 and top 200, frame image 500x800 give scaleX 2.0 and scaleY
		// 1.9.
		RectF mappedRect = mapRect(screenSize, clipRect);
		boolean start = true;
		float[][] outline = outlines[(this.selectedIndex - 1)];
		// the first point starts the clip path, the rest extend it
		for (int k = 0; k < outline.length; k++) {
			float pX = outline[k][0];
			float pY = outline[k][1];

			if (start) {
				start = !start;
				// With those factors, outline point (100, 50) becomes (100*2.0+40, 50*1.9+200) =
				// (240, 295) on screen.
				clipPath.moveTo(pX * scaleX + stickerPathView.imageRect.left, pY
						* scaleY + stickerPathView.imageRect.top);
			} else {
				clipPath.lineTo(pX * scaleX + stickerPathView.imageRect.left, pY
						* scaleY + stickerPathView.imageRect.top);
			}

		}

		// Photo items are created not movable as stickers and inactive; setSticker(false) is what
		// later sends a tap on them to the photo edit dialog instead of the delete dialog.
		StickerItem item = new StickerItem(b, getResources());
		item.setRect(clipRect);
		item.setSticker(false);
		item.setPath(path);
		item.setActive(false);
		stickerPathView.addItem(item);
		// setItemArea and setItemSlot run after addItem, so they apply to the item that was just
		// added.
		stickerPathView.setItemArea(getBaseContext(), mappedRect, clipPath);
        stickerPathView.setItemSlot(this.selectedIndex -1);
        // Passes the current count and then increments it, so the first photo gets order 1 and
        // collageCount becomes 2; the save button compares this counter with the slot count.
        stickerPathView.setOrder(collageCount++);
        collageCount = collageCount++;
	}

	/**
	 * Swaps the photo in an existing slot for the image at path, keeping the slot index and clip
	 * path of currentItem, which must be a StickerItem.
	 */
	void replaceStickerInPath(String path, Path clipPath,
			Object currentItem) {
		float[][] centers = frameLayouts.getPositions(this.frameIndex);
		// The slot stored on the old item chooses the centre row, so the new photo lands where the
		// old one was.
		final float centerX = centers[((StickerItem) currentItem).slot][0];
		final float centerY = centers[((StickerItem) currentItem).slot][1];
		RectF clipRect = new RectF(centerX - 0.0F, centerY - 0.0F, centerX + 0.0F,
				centerY + 0.0F);

		Bitmap b = ImageLoader.loadBitmap(this, this.screenSize.x, this.screenSize.y,
				true, null, path);

		RectF mappedRect = mapRect(screenSize, clipRect);

		RectF bounds = new RectF();
		// The region is clipped to the path's bounding box so that Region.setPath yields exactly
		// the area inside the outline.
		clipPath.computeBounds(bounds, true);
		Region r = new Region();
		r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top,
				(int) bounds.right, (int) bounds.bottom));

		for (int k = 0; k < centers.length; k++) {
			// The point tested is touchInfo, stored by onItemSelected when the photo was tapped;
			// the swap only happens if that point lies inside the clip region, and the break after
			// one swap stops any repeat.
			if (true == r.contains(((int) touchInfo.getX()),
					((int) touchInfo.getY()))) {

				StickerItem item = new StickerItem(b, getResources());
				item.setRect(clipRect);
				// The old item's filter is looked up before the item is removed, because
				// findFilter may need the item still in the view's list; it is applied to the new
				// item after addItem.
				StickerFilter filter = ((StickerItem) currentItem).getFilter();
				if (null == filter) {
					filter = this.stickerPathView.findFilter(currentItem);
				}
                // The old item comes out of the list before the new one is added, so the slot
                // holds one photo rather than two stacked ones.
                this.stickerPathView.getItems().remove(currentItem);
				item.setPath(path);
				item.setSticker(false);
				item.setActive(false);
				this.stickerPathView.addItem(item);
				this.stickerPathView.setItemSlot(((StickerItem) currentItem).slot);
				this.stickerPathView.setItemArea(getBaseContext(), mappedRect,
						clipPath);

				if (null != filter)
					item.setFilter(filter);
				break;
			}
		}
	}

	private void saveCollage(Bitmap finaltBitmap) {
		// Saving runs in SaveCollageTask4 so that writing the bitmap does not block the UI thread.
		new SaveCollageTask4(ActStickerPath2.this, this, finaltBitmap)
				.execute();
	}

	private void setupTextListeners() {
		this.textEditText.addTextChangedListener(new TextChangeWatcher3(this));

		this.textEditText.setOnFocusChangeListener(new TextFocusListener4(this));
	}

	/**
	 * Unlike the static hideKeyboard, this always uses the window of textEditText.
	 */
	final void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.textEditText.getWindowToken(), 0);
	}

	@SuppressLint("InflateParams")
	private void populateFilters() {
		// Clearing first means a second call rebuilds the strip rather than appending a duplicate
		// set.
		if (this.filterContainer != null)
			this.filterContainer.removeAllViews();
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		for (int i = 0; i < FrameIds.frameIds.length; i++) {

			RelativeLayout v = (RelativeLayout) inflater.inflate(
					R.layout.d01525, null);

			// Each filter view's id equals its index in FrameIds.frameIds.
			v.setId(i);

			v.setOnClickListener(new FilterItemClickListener2(this));
			
			((ImageView) v.findViewById(R.id.item_imageview2))
					.setImageResource(FrameIds.frameIds[i]);

			// Inflating with a null parent skips the container's layout params; addView then gives
			// the child default ones.
			this.filterContainer.addView(v);
		}
	}

	/**
	 * Reports the size from DisplayMetrics; processBundle uses getDisplaySize for screenSize
	 * instead.
	 */
	final Point getScreenSize() {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

		int screenWidth = displayMetrics.widthPixels;
		int screenHeight = displayMetrics.heightPixels;
		return new Point(screenWidth, screenHeight);
	}

	private void openGallery() {
		Intent photoPickerIntent = new Intent(this, ActGallery.class);
		// Request code 100 is the one onActivityResult handles by loading the picked path with
		// LoadPhotoTask.
		startActivityForResult(photoPickerIntent, 100);
	}

	/**
	 * Rebuilds every photo slot for the frame with resource id framePos, reusing the existing
	 * photo items in list order.
	 */
	private void redrawFrame(int framePos) {

		float[][] centers = this.frameLayouts.getPositions(framePos);

		float[][][] outlines = FramePathStore.getPathPoints(framePos);

		// The copy is taken first because clearItems() empties the list that getItems() returns.
		// Iterating that live list would see nothing.
		ArrayList<Object> itemHolder = new ArrayList<Object>(
				this.stickerPathView.getItems());

		this.stickerPathView.clearItems();

		int i = 0;
		for (Object object : itemHolder) {

			// Only photo items are added back to the cleared view; stickers, objects that are not
			// StickerItem, and photos beyond the new frame's slot count are left out.
			if ((object instanceof StickerItem)) {

				if (((StickerItem) object).isSticker()) {
					continue;
				}
				// i counts only the photos already placed, so photos fill slots 0, 1, 2 … in list
				// order. A photo from slot 3 of an old frame with three outlines is left out.
				if (i >= outlines.length) {
					continue;
				}
				StickerItem item = (StickerItem) object;

				float x = centers[i][0];
				float y = centers[i][1];
				RectF rect = new RectF(x - 0.0F, y - 0.0F, x
						+ 0.0F, y + 0.0F);

				// mapRect runs again for each item before its outline loop, so scaleX and scaleY
				// match the current frame image.
				rect = mapRect(this.screenSize, rect);
				Path path = new Path();

				boolean start = true;
				float[][] outline = outlines[i];
				for (int k = 0; k < outline.length; k++) {
					float pX = outline[k][0];
					float pY = outline[k][1];

					if (start) {
						start = !start;
						path.moveTo(pX * this.scaleX + this.stickerPathView.imageRect.left,
								pY * this.scaleY + this.stickerPathView.imageRect.top);
						
					} else {
						path.lineTo(pX * this.scaleX + this.stickerPathView.imageRect.left,
								pY * this.scaleY + this.stickerPathView.imageRect.top);
					}
				}

				item.setRect(rect);
				item.setActive(false);
				this.stickerPathView.addItem(item);
				this.stickerPathView.setItemArea(getBaseContext(), rect, path);
                // The slot index matches the outline and centre row used above. This keeps later
                // taps tied to the right outline.
                this.stickerPathView.setItemSlot(i);
                this.stickerPathView.invalidate();
				i++;
			}
		}
	}

	/**
	 * Masking with 0xFFFFFFFF leaves the int unchanged, and %X prints a negative Integer as
	 * unsigned, so alpha is kept: 0xFFF31919 formats as "#FFF31919", since width 6 is only a
	 * minimum.
	 */
	private String toHexColor(int c) {
		return String.format("#%06X", Integer.valueOf(c & 0xFFFFFFFF));
	}

	private void handleBack() {
		stickerPathView.setDrawingEnabled(false);
		stickerPathView.setDrawingEnabled(false);
		// Closes the first visible panel in this fixed order and stops there; the activity itself
		// only goes back when no panel is shown.
		if (this.textEditLayout.isShown())
			this.textEditLayout.setVisibility(8);
		else if (this.drawView.isShown())
			this.drawView.setVisibility(8);
		else if (this.textureView.isShown())
			this.textureView.setVisibility(8);
		else if (this.stickerView.isShown())
			this.stickerView.setVisibility(8);
		else if (this.textColorLayout.isShown())
			this.textColorLayout.setVisibility(8);
		else if (this.frameView.isShown())
			this.frameView.setVisibility(8);
		else
			super.onBackPressed();
	}

	private Bitmap captureCanvas() {

		// Renders the view at its current size into a new ARGB_8888 bitmap. A view not yet laid
		// out has width or height 0, and createBitmap then throws IllegalArgumentException.
		Bitmap cBitmap = Bitmap.createBitmap(this.stickerPathView.getWidth(),
				this.stickerPathView.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(cBitmap);
		this.stickerPathView.draw(canvas);

		return cBitmap;
	}

	public static int randomElement(int[] arr) {
		// nextInt(arr.length) yields 0 to length-1, so any element may come back; an empty array
		// makes nextInt throw IllegalArgumentException.
		return arr[new Random().nextInt(arr.length)];
	}

	private Bitmap decodeScaledResource(int resId, boolean scaled) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		// RGB_565 uses half the memory of ARGB_8888 but has no alpha channel; inDither reduces
		// banding from the lower colour depth.
		options.inPreferredConfig = Bitmap.Config.RGB_565;

		if (scaled) {
			// With inScaled the bitmap is scaled to the screen density; without it the resource
			// keeps its stored pixel size, as done for the plus-button placeholder.
			options.inScaled = true;
		} else {
			options.inScaled = false;
		}

		return BitmapFactory.decodeResource(getResources(), resId, options);
	}

	private ArrayList<String> textList = new ArrayList<String>();
	/**
	 * Starts at 1 and goes up once per photo added in addStickerFromPath; saving needs it to
	 * exceed the view's slot count.
	 */
	private int collageCount = 1;

	private void showTextDialog() {
		this.textDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.textDialog.setContentView(R.layout.d01527);
		this.textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		this.textDialog.show();
		RelativeLayout textlayout = (RelativeLayout) this.textDialog
				.findViewById(R.id.main_text_relative2);
		// The text area takes half of ScreenUtils.screenHeight.
		textlayout.getLayoutParams().height = ScreenUtils.screenHeight / 2;

		textKeyboardButton = ((ImageView) textDialog
				.findViewById(R.id.main_text_img_kb));
		textTypefaceButton = ((ImageView) textDialog
				.findViewById(R.id.main_text_img_typeface));
		textColorButton = ((ImageView) textDialog
				.findViewById(R.id.main_text_img_color));
		textTexturesButton = ((ImageView) textDialog
				.findViewById(R.id.main_text_img_textures));
		textAlignButton = ((ImageView) textDialog
				.findViewById(R.id.main_text_img_align));
		textDoneButton = ((ImageView) textDialog
				.findViewById(R.id.main_text_img_done));
		textInput = ((TextEditView) textDialog
				.findViewById(R.id.main_text_edittext));
		fontGrid = ((GridView) textDialog.findViewById(R.id.main_text_gridView));

		colorGrid = ((GridView) textDialog
				.findViewById(R.id.main_text_gv_colors));
		colorGrid2 = ((GridView) textDialog
				.findViewById(R.id.main_text_colors2));
		colorLayout = ((LinearLayout) textDialog
				.findViewById(R.id.linearColors1));
		textSizeBar = ((SeekBar) textDialog
				.findViewById(R.id.main_text_seekbar));

		// 17 is Gravity.CENTER, so typed text is centred in both directions.
		textInput.setGravity(17);

		textSizeBar.setOnSeekBarChangeListener(new TextAlphaSeekListener(
				this));

		textDoneButton.setOnClickListener(new TextDoneClickListener4(this));

		textTexturesButton.setOnClickListener(new TextTextureClickListener(this));

		textAlignButton.setOnClickListener(new TextAlignClickListener(this));

		textColorButton.setOnClickListener(new TextColorClickListener4(this));
        textTypefaceButton.setOnClickListener(new TextTypefaceClickListener2(this));
        textKeyboardButton.setOnClickListener(new TextKeyboardClickListener(this));

		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
				2, 1);
	}

	/**
	 * Fifteen sample strings, one for each entry of fontPaths.
	 */
	String[] sampleTexts = { "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
			"Abcd", };
	/**
	 * Asset-relative paths opened with Typeface.createFromAsset; the mixed .ttf and .TTF
	 * extensions must match the asset file names exactly, since asset lookup is case-sensitive.
	 */
	String[] fontPaths = { "fonts/fontstar1.ttf", "fonts/fontstar2.ttf",
			"fonts/fontstar3.TTF", "fonts/fontstar4.ttf",
			"fonts/fontstar5.ttf", "fonts/fontstar6.ttf",
			"fonts/fontstar7.ttf", "fonts/fontstar8.ttf",
			"fonts/fontstar9.TTF", "fonts/fontstar10.ttf",
			"fonts/fontstar11.ttf", "fonts/fontstar12.ttf",
			"fonts/fontstar13.ttf", "fonts/fontstar14.TTF",
			"fonts/fontstar15.ttf", };
	private GridView stickerGrid;

	private void showStickerDialog() {

		this.stickerDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);

		this.stickerDialog.setContentView(R.layout.dialog_sticker);
		this.stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);

		this.stickerGrid = ((GridView) this.stickerDialog
				.findViewById(R.id.gridViewSticker));
		// The adapter gets this activity as its callback, so a picked sticker arrives in
		// onStickerResourceChosen.
		this.stickerAdapter = new StickerAdapter(
				this, R.layout.d01127, StickerData.stickers, this);
		stickerGrid.setAdapter(stickerAdapter);

		emojiButton = (ImageView) this.stickerDialog
				.findViewById(R.id.imgview_sticker_emoji);
		loveButton = (ImageView) this.stickerDialog
				.findViewById(R.id.imgview_sticker_love);
		flowerButton = (ImageView) this.stickerDialog
				.findViewById(R.id.imgview_sticker_flower);
		comicButton = (ImageView) this.stickerDialog
				.findViewById(R.id.imgview_sticker_comic);

		// The four category buttons each have a listener that receives this activity.
		emojiButton.setOnClickListener(new EmojiStickerClickListener(this));

		loveButton.setOnClickListener(new LoveStickerClickListener(this));

		flowerButton.setOnClickListener(new FlowerStickerClickListener(this));

		comicButton.setOnClickListener(new ComicStickerClickListener(this));

		this.stickerDialog.show();
	}

    final void showAdOrNext()
    {
        // Shows the interstitial only once it has loaded; otherwise it asks for a load, so a later
        // call can show it.
        if(interstitialAd!=null&&interstitialAd.isLoaded())
        interstitialAd.show();
        else
        loadAd();
    }
    final void loadAd()
    {
        // Dereferences interstitialAd without a null check, so it may only run after onCreate has
        // created the ad object.
        if(!interstitialAd.isLoaded())
        {
            AdRequest ad=new AdRequest.Builder()
            .tagForChildDirectedTreatment(true)
            .build();
            interstitialAd.loadAd(ad);
        }
    }
    final void scheduleRunnable()
    {
        // The Handler binds to the calling thread's looper, so this must be called from a thread
        // that has one, such as the UI thread; DelayedTask runs about 2000 ms later.
        new Handler().postDelayed((new DelayedTask(this)), 2000);
    }
    private InterstitialAd interstitialAd;
    com.facebook.ads.InterstitialAd facebookAd;

	protected Bitmap maskBitmap(int id) {


		// The drawable is stretched to the size of the view's image so the two pixel arrays line
		// up index for index.
		Bitmap ImageBitmap = stickerPathView.getImage();
		Rect backgroundRect = new Rect(0, 0, ImageBitmap.getWidth(),
				ImageBitmap.getHeight());
		BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(id);

		Bitmap finBm = Bitmap.createBitmap(backgroundRect.width(),
				backgroundRect.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(finBm);
		bd.setBounds(backgroundRect);
		bd.draw(canvas);
		int[] m_BitmapPixels = new int[backgroundRect.width()
				* backgroundRect.height()];
		int[] m_BackgroundPixels = new int[backgroundRect.width()
				* backgroundRect.height()];

		ImageBitmap.getPixels(m_BitmapPixels, 0, backgroundRect.width(), 0, 0,
				backgroundRect.width(), backgroundRect.height());
		finBm.getPixels(m_BackgroundPixels, 0, backgroundRect.width(), 0, 0,
				backgroundRect.width(), backgroundRect.height());

		// keep the drawable only where the frame image is not transparent
		for (int i = 0; i < m_BackgroundPixels.length; i++) {
			// Only a pixel equal to 0, fully transparent black, clears the texture pixel;
			// transparent white (0x00FFFFFF) is not 0 and keeps the texture.
			if (m_BitmapPixels[i] == 0)
				m_BackgroundPixels[i] = 0;
		}
		finBm.setPixels(m_BackgroundPixels, 0, backgroundRect.width(), 0, 0,
				backgroundRect.width(), backgroundRect.height());

		return finBm;

	}

	public Bitmap blurShadow(Bitmap original) {
		// The result has the size of the original, so any blur that spreads past its edges is cut
		// off.
		Bitmap shadow = Bitmap.createBitmap(original.getWidth(),
				original.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(shadow);
		c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Paint shadowPaint = new Paint();
		// Blur radius 15 px with SOLID: the inside stays opaque and a soft halo is added outside
		// the shape.
		shadowPaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.SOLID));

		int shadowColor = Color.BLACK;
		int[] offsetXY = new int[2];
		// extractAlpha returns only the alpha of original, grown by the blur. offsetXY gets the
		// shift needed to line it up, usually negative, so the halo is drawn up and to the left of
		// the origin.
		Bitmap extractAlpha = original.extractAlpha(shadowPaint, offsetXY);
		Paint desPaint = new Paint();
		desPaint.setColor(shadowColor);
		c.drawBitmap(extractAlpha, offsetXY[0], offsetXY[1], desPaint);
		extractAlpha.recycle();
		// The original is drawn last so it sits on top of its black halo.
		c.drawBitmap(original, 0.0f, 0.0f, null);
		return shadow;
	}

	/**
	 * Moves a rectangle from frame-image pixels into screen pixels and stores the scale factors in
	 * scaleX and scaleY for later outline loops.
	 */
	public RectF mapRect(Point screenSize, RectF rect) {
		RectF mappedRect = new RectF();
		Bitmap bitmap = stickerPathView.getImage();

		int viewWidth = screenSize.x;
		int viewHeight = screenSize.y;

		int imageHeight = bitmap.getHeight() / 1;
		int imageWidth = bitmap.getWidth() / 1;

		// The image is taken to be centred, so the available height is the screen height minus
		// imageRect.top at both top and bottom, and the same for width with imageRect.left.
		int targetHeight = (int) (viewHeight - stickerPathView.imageRect.top * 2.0F);
		int targetWidth = (int) (viewWidth - stickerPathView.imageRect.left * 2.0F);

		// Float division, so fractional scales stay: 1520 available height over an 800 px image
		// gives 1.9.
		float topMapValue = targetHeight * 1.0f / imageHeight * 1.0f;
		float leftMapValue = targetWidth * 1.0f / imageWidth * 1.0f;

		this.scaleX = (leftMapValue);
		this.scaleY = (topMapValue);

		// Each edge is scaled and then shifted by the image's screen offset; a zero-size input
		// rect stays zero-size, only moved.
		float left = (rect.left) * leftMapValue + stickerPathView.imageRect.left;
		float top = (rect.top) * topMapValue + stickerPathView.imageRect.top;
		float right = (rect.right) * leftMapValue + stickerPathView.imageRect.left;
		float bottom = (rect.bottom) * topMapValue + stickerPathView.imageRect.top;

		mappedRect.set(left, top, right, bottom);
		return mappedRect;
	}

	public void addTextSticker() {
        stickerPathView.setDrawingEnabled(false);
        
		String txt = this.textEditText.getText().toString();
		if (TextUtils.isEmpty(txt)) {
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			// The text is placed around the screen centre; colour comes from the color_2
			// preference, the same key openColorPicker uses in text mode.
			int canvasX = this.screenSize.x / 2;
			int canvasY = this.screenSize.y / 2;

			Resources r = getResources();
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			int textColor = prefs.getInt("color_2", 0xFFF31919);

			// 35 dp in pixels: at density 2.0 the font size is 70 px.
			int fontSize = (int) (35.0F * this.density);

			this.textSticker = new TextSticker(txt, this.fontPath, fontSize,
					textColor, toHexColor(textColor), r, getBaseContext());
			this.textSticker.setActive(true);
			this.textSticker.setMovable(true);
			this.stickerPathView.addItem(this.textSticker);
			// Example: screen 1080x1920 at density 2 gives canvasX 540 and canvasY 960, so the
			// area spans left 540-140=400, top 910, right 640, bottom 960.
			final float width = (float) canvasX - fontSize * 2;
			final float height = (float) canvasY - 50;
			RectF rect = new RectF(width, height, (float) canvasX + 100,
					(float) canvasY);
			this.stickerPathView.setItemArea(this, (RectF) rect, null);
			this.stickerPathView.invalidate();
		}
	}

	public void openColorPicker() {

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// color_2 holds the text colour and color_1 the drawing colour, read again in
		// processBundle for setDrawColor; both fall back to 0xFFF31919.
		int color = textColorMode ? preferences.getInt("color_2", 0xFFF31919) : preferences
				.getInt("color_1", 0xFFF31919);
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, color, true,
				new ColorPickerListener(this, preferences));
		dialog.show();
	}

	@Override
	public void onDimensionsChanged(int colorIndex, int tag) {
		// The view reports a 1-based slot number as tag; it is stored here because the photo only
		// arrives later through onActivityResult and LoadPhotoTask.
		this.selectedIndex = tag;
		this.textEditLayout.setVisibility(View.GONE);
		this.drawView.setVisibility(View.GONE);
        stickerPathView.setDrawingEnabled(false);
		openGallery();
	}

	LoadingDialog loadingDialog;

	@Override
	public void onFontSelected(Object data) {
		// data must be an asset path such as an entry of fontPaths; createFromAsset throws if the
		// asset is missing.
		Typeface font = Typeface.createFromAsset(getAssets(), data.toString());
		textInput.setTypeface(font);
	}

    @Override
	public void onItemSelected(Object currentItem, TouchInfo info, int tag) {

		// Stickers and anything that is not a StickerItem get the delete confirmation; photo items
		// get the edit menu.
		if (currentItem != null) {
			if ((!(currentItem instanceof StickerItem))
					|| ((StickerItem) currentItem).isSticker()) {
				final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.d01284);
				
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(0));
				dialog.setCanceledOnTouchOutside(false);

				Button dialogButton1 = (Button) dialog
						.findViewById(R.id.dialogYes);
				Button dialogButton2 = (Button) dialog
						.findViewById(R.id.dialogNo);

				dialogButton1.setOnClickListener(new DeleteConfirmClickListener(this, currentItem, dialog));

				dialogButton2.setOnClickListener(new DialogNoListener(this, dialog));

				dialog.show();

			} else {
				this.selectedSticker = ((StickerItem) currentItem);
				// The item and touch point are kept for the follow-up actions, such as replacement
				// in replaceStickerInPath, which tests touchInfo against the slot outline.
				this.touchInfo = info;

				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(0));

				dialog.setContentView(R.layout.d01925);
                // The dialog is not cancelable, so it closes only through one of its four actions.
                dialog.setCancelable(false);

				dialog.show();
				LinearLayout fillterLayout = (LinearLayout) dialog
						.findViewById(R.id.double_filter);
				LinearLayout replaceImgLayout = (LinearLayout) dialog
						.findViewById(R.id.double_replace_image);
				LinearLayout cancelLayout = (LinearLayout) dialog
						.findViewById(R.id.double_btn_cancel);
				LinearLayout filpImgLayout = (LinearLayout) dialog
						.findViewById(R.id.double_flip_image);

				cancelLayout.setOnClickListener(new DialogNoListener(this, dialog));

				filpImgLayout.setOnClickListener(new PhotoFlipClickListener(this, dialog, currentItem));

				fillterLayout.setOnClickListener(new ItemFilterClickListener(this, dialog, currentItem));

				replaceImgLayout.setOnClickListener(new ReplaceImageClickListener(this, dialog));
			}
		}
	}

    @Override
    public void onStickerResourceChosen(int drawableResId) {
        // In draw mode the resource becomes a brush for freehand drawing instead of a standalone
        // sticker.
        if (drawMode) {
            stickerPathView.addBrushSticker(drawableResId);
        } else {

            StickerItem item = (new StickerItem(BitmapFactory.decodeResource(this.getResources(), drawableResId), this.getResources()));
            stickerPathView.addItem(item);
            // Marked as a sticker, so redrawFrame leaves it out on a frame change and a tap on it
            // offers delete rather than photo edit.
            item.setMovable(false);
            item.setSticker(true);
            // The frame image size is passed as the limit for where placeSticker may put the new
            // sticker.
            final int[] border = {this.stickerPathView.getImage().getWidth(), this.stickerPathView.getImage().getHeight()};
            stickerPathView.placeSticker(this, true, border);
            if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();
            }
        }
        stickerPathView.invalidate();
    }

	@Override
	public void onItemSelected(int tag) {
		// tag is a frame drawable resource id; picking the frame that is already shown skips the
		// rebuild and just closes the panel.
		if (this.frameIndex != tag) {

			this.frameIndex = tag;
			// setFrame runs first, so the shadow mask and the slot rebuild that follow see the
			// view after the frame change.
			this.stickerPathView.setFrame(decodeScaledResource(this.frameIndex, true),this.frameIndex);

			Bitmap textureBitmap = blurShadow(maskBitmap(textureIndex));
			this.stickerPathView.setShadowBitmap(textureBitmap);
			redrawFrame(this.frameIndex);
			this.stickerPathView.invalidate();
		}
		this.frameView.setVisibility(View.GONE);
	}

	@Override
	public void onTextColorChanged(int color) {
		// A swatch equal to #123123 opens a free colour picker instead of being applied as the
		// text colour.
		if (Color.parseColor("#123123") == color) {
			new AmbilWarnaDialog(this, 0xffff0000, true,
					new TextColorPickListener(this)).show();
		} else {
			textInput.setTextColor(color);
		}
	}

	@Override
	public void onTextBackgroundChanged(int color) {
		// #f2f1f0 opens a picker, #123123 means no background (transparent), and any other value
		// is used as is.
		if (Color.parseColor("#f2f1f0") == color) {
			new AmbilWarnaDialog(this, 0xffff0000, true,
					new TextBackgroundPickListener(this)).show();
		} else if (Color.parseColor("#123123") == color) {
			textBackgroundColor = Color.TRANSPARENT;
			textInput.setBackgroundColor(Color.TRANSPARENT);
		} else {
			textBackgroundColor = color;
			textInput.setBackgroundColor(color);
		}
		// Every background change resets the bar to 255.
		textSizeBar.setProgress(255);
	}

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean bitmapChanged = true;
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request codes: 100 comes from openGallery; 101, 105 and 200 come from screens
			// started elsewhere.
			case 200:
				if (data != null) {
					Bundle b = data.getExtras();
					if (b != null) {
						bitmapChanged = b.getBoolean("bitmapchanged");
					}
				}
				break;
			case 101:

				try {
					// A null intent or missing extras throws here; the catch prints it and the
					// result is dropped.
					String savepath = data.getExtras().getString("savepath");

					if (savepath != null)
						new SavedPhotoTask(
								this, savepath).execute(savepath);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 100:

				if (resultCode == Activity.RESULT_OK) {
					if(data !=null&&data.getStringExtra("path")!=null)
					new LoadPhotoTask(ActStickerPath2.this)
							.execute(data.getStringExtra("path"));
				}

				break;
			case 105:

				if (resultCode == Activity.RESULT_OK && data != null) {
					String photopath = data.getStringExtra("path");
					if (photopath != null)
						new AlbumPhotoTask(
								this, photopath).execute(photopath);
				}

				break;
			}
		} else {
			// Any result other than RESULT_OK sets this activity's own result to 0
			// (RESULT_CANCELED), whatever the request code.
			setResult(0);
		}
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	Context context;
	Bitmap pendingBitmap;
	boolean isFlipHorizontally;

	boolean drawMode = false;
	private SeekBar drawSizeBar;
	private View drawView;

	@Override
	public void onClick(View v) {
		// Each toolbar button toggles its own panel; opening one hides the others handled in that
		// branch, and drawing stays enabled only while the draw panel is in use.
		if (v.getId() == R.id.main_draw) {

			if (drawView.isShown()) {
                stickerPathView.setDrawingEnabled(false);
				this.drawView.setVisibility(View.GONE);
			} else {
				stickerPathView.setDrawingEnabled(true);

				this.textEditLayout.setVisibility(View.GONE);
				this.textureView.setVisibility(View.GONE);
				this.stickerView.setVisibility(View.GONE);
				this.textColorLayout.setVisibility(View.GONE);
				this.frameView.setVisibility(View.GONE);
				this.drawView.setVisibility(View.VISIBLE);
				// The slide-in animation plays only when a panel opens; closing just hides it.
				this.drawView.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(),
						R.anim.animation_1));
			}
		} else if (v.getId() == R.id.main_sticker) {
            stickerPathView.setDrawingEnabled(false);
			if (stickerView.getVisibility() == View.VISIBLE) {
				stickerView.setVisibility(View.GONE);
			} else {
				textEditLayout.setVisibility(View.GONE);
				textColorLayout.setVisibility(View.GONE);
				textureView.setVisibility(View.GONE);
				drawView.setVisibility(View.GONE);
				frameView.setVisibility(View.GONE);
				showStickerDialog();
			}
		}else if (v.getId() == R.id.imageview_stickers) {
			stickerView.setVisibility(View.GONE);
		}  else if (v.getId() == R.id.main_frame) {
			stickerPathView.setDrawingEnabled(false);
			if (frameView.getVisibility() == View.VISIBLE) {
				frameView.setVisibility(View.GONE);
			} else {
				textEditLayout.setVisibility(View.GONE);
				textColorLayout.setVisibility(View.GONE);
				textureView.setVisibility(View.GONE);
				drawView.setVisibility(View.GONE);
				stickerView.setVisibility(View.GONE);
				frameView.setVisibility(View.VISIBLE);
				frameView.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(),
						R.anim.animation_1));
			}
		} else if (v.getId() == R.id.main_texture) {
            stickerPathView.setDrawingEnabled(false);
			if (textureView.getVisibility() == View.VISIBLE) {
				textureView.setVisibility(View.GONE);
			} else {
				textureView.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(),
						R.anim.animation_1));
				textEditLayout.setVisibility(View.GONE);
				stickerView.setVisibility(View.GONE);
				textColorLayout.setVisibility(View.GONE);
				frameView.setVisibility(View.GONE);
				
				textureView.setVisibility(View.VISIBLE);
				drawView.setVisibility(View.GONE);

			}

		} else if ((v.getId() == R.id.imageview_done)) {
			textureView.setVisibility(View.GONE);

		} else if (v.getId() == R.id.main_text) {
            stickerPathView.setDrawingEnabled(false);
			if (textEditLayout.getVisibility() == View.VISIBLE) {
				textEditLayout.setVisibility(View.GONE);
			} else {
				textColorLayout.setVisibility(View.GONE);
				this.textureView.setVisibility(View.GONE);
				this.stickerView.setVisibility(View.GONE);
				this.frameView.setVisibility(View.GONE);
				this.drawView.setVisibility(View.GONE);
				showTextDialog();
			}

		} else if (v.getId() == R.id._draw_hand5) {
			// Undo and redo also switch drawing back on, so the draw view takes touches after
			// either.
			stickerPathView.setDrawingEnabled(true);
			stickerPathView.undo();
		}else if (v.getId() == R.id._draw_hand6) {
            stickerPathView.setDrawingEnabled(true);
			stickerPathView.redo();
		}else if (v.getId() == R.id._draw_hand7) {
            stickerPathView.setDrawingEnabled(false);
			if (drawView.isShown()) {
				drawView.setVisibility(View.GONE);
			}
        } else if (v.getId() == R.id._draw_hand3) {
			stickerPathView.setDrawingEnabled(true);
			// INVISIBLE rather than GONE, so the bar keeps its space and the layout does not jump.
			if (drawSizeBar.isShown()) {
				drawSizeBar.setVisibility(View.INVISIBLE);
			} else {
				drawSizeBar.setVisibility(View.VISIBLE);
			}
        } else if (v.getId() == R.id._draw_hand4) {
			stickerPathView.setDrawingEnabled(true);
			textColorMode = false;
			openColorPicker();

		} else if (v.getId() == R.id.imgview_Done1) {
			// The text sticker is added before the edit row is hidden, and the colour row opens
			// next so the new text can be recoloured.
			addTextSticker();
			this.textEditLayout.setVisibility(View.INVISIBLE);
			this.textEditLayout.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(),
					R.anim.animation_3));
			this.textColorLayout.setVisibility(View.VISIBLE);

		} else if (v.getId() == R.id.imgview_Color1) {
            stickerPathView.setDrawingEnabled(false);
			textColorMode = true;
			openColorPicker();

		} else if (v.getId() == R.id.main_text_done) {
			textColorLayout.setVisibility(View.GONE);

		} else if (v.getId() == R.id.main_save) {

			try {
				// Saving needs collageCount above the slot count. With 3 slots, three added photos
				// raise the counter from 1 to 4, and 4 > 3 passes; with two photos it is 3 and the
				// prompt appears.
				if (collageCount > stickerPathView.getSlotCount()) {
					if (captureCanvas() != null) {
						saveCollage(captureCanvas());
					} else {
						Toast.makeText(ActStickerPath2.this,
								"Something Wrong Please Try Again !!!", 1)
								.show();
					}
				} else {
					Toast.makeText(ActStickerPath2.this,
							"Please Add photo and create collage !!!", 1)
							.show();
				}
			} catch (Exception e) {
				// Any exception in capture or save, such as a view of size 0, ends here as a
				// generic toast instead of a crash.
				Toast.makeText(ActStickerPath2.this, "Something Wrong Please Try Again !!!", 1).show();
			}
		}
	}

	public void onClickBack(View view) {
		handleBack();
	}

	public boolean addStickerToDcim(String savePath, int quality, Bitmap bitmap) {
		boolean flag = true;
		// Output goes to DCIM/<app name>/ on external storage, under the fixed name
		// AppConstants.fileName plus .png, so each save replaces the previous file.
		String file_path = Environment.getExternalStorageDirectory()
				.toString()
				+ "/DCIM/"
				+ getApplicationContext().getResources().getString(
						R.string.app_name) + "/";

		try {
			File dir = new File(file_path);
			if (!dir.exists())
				dir.mkdirs();

			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			Intent s = new Intent(
					"android.intent.action.MEDIA_SCANNER_SCAN_FILE");
			File file = new File(file_path, AppConstants.fileName + ".png");
			s.setData(Uri.fromFile(file));

			file.createNewFile();
			FileOutputStream fo = new FileOutputStream(file);

			// PNG is lossless, so the quality value 100 has no effect; the whole image is encoded
			// in memory before one write.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);

			try {
				fo.write(outStream.toByteArray());
			} finally {
				// The stream is closed even when the write fails; the IOException still reaches
				// the outer catch and makes the method return false.
				fo.close();
			}
			// The media-scan broadcast is sent only after the file is closed, so the gallery
			// indexes the finished image.
			sendBroadcast(s);
		} catch (FileNotFoundException e) {

			e.printStackTrace();
			flag = false;
		} catch (IOException e) {

			e.printStackTrace();
			flag = false;
		}

		return flag;
	}

	private TouchInfo touchInfo;

	/**
	 * Same masking as maskBitmap but fills with one solid colour: the result has that colour
	 * wherever the view's image pixel is not 0.
	 */
	protected Bitmap colorMaskBitmap(int color) {

		Bitmap ImageBitmap = stickerPathView.getImage();
		Rect backgroundRect = new Rect(0, 0, ImageBitmap.getWidth(),
				ImageBitmap.getHeight());

		Bitmap finBm = Bitmap.createBitmap(backgroundRect.width(),
				backgroundRect.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(finBm);
		canvas.drawColor(color);
		int[] m_BitmapPixels = new int[backgroundRect.width()
				* backgroundRect.height()];
		int[] m_BackgroundPixels = new int[backgroundRect.width()
				* backgroundRect.height()];

		ImageBitmap.getPixels(m_BitmapPixels, 0, backgroundRect.width(), 0, 0,
				backgroundRect.width(), backgroundRect.height());
		finBm.getPixels(m_BackgroundPixels, 0, backgroundRect.width(), 0, 0,
				backgroundRect.width(), backgroundRect.height());

		for (int i = 0; i < m_BackgroundPixels.length; i++) {
			if (m_BitmapPixels[i] == 0)
				m_BackgroundPixels[i] = 0;
		}
		finBm.setPixels(m_BackgroundPixels, 0, backgroundRect.width(), 0, 0,
				backgroundRect.width(), backgroundRect.height());

		return finBm;

	}

	public static Bitmap flipBitmap(Bitmap source, FlipDirection flipFlag) {
		Matrix matrix = new Matrix();
		// Ubhais scales y by -1, mirroring top to bottom; Aaadis scales x by -1, mirroring left to
		// right; any other value returns the source object itself, not a copy.
		if (flipFlag == FlipDirection.Ubhais) {
			matrix.preScale(1.0f, -1.0f);
		} else if (flipFlag == FlipDirection.Aaadis) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return source;
		}
		// The filter flag smooths pixels while the matrix is applied; for a pure mirror the size
		// is unchanged.
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
				source.getHeight(), matrix, true);
	}

	public static Bitmap viewToBitmap(View view) {
		Bitmap returnedBitmap = null;
		// A view that was never measured is measured and laid out at the origin before drawing;
		// otherwise its current size and position are used.
		if (view.getMeasuredHeight() <= 0) {
			view.measure(WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
			returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(returnedBitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(c);
		} else {
			returnedBitmap = Bitmap.createBitmap(view.getWidth(),
					view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(returnedBitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(),
					view.getBottom());
			view.draw(c);
		}
		return returnedBitmap;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main_2);
		try{
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Showing AD...");
		progressDialog.setCancelable(false);
		progressDialog.show();
		facebookAd=new com.facebook.ads.InterstitialAd(this,getString(R.string.FB_interstitialAd));
		facebookAd.loadAd();
		facebookAd.setAdListener(new FacebookAdListener(this));
		RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adView);
		if(ScreenUtils.isNetworkAvailable(getApplicationContext()))
		com.google.a.a.a.a.a(true, false, this);
		else{
		ViewGroup.LayoutParams params=adLayout.getLayoutParams();
		params.height=0;
		}
		}catch(Exception e){}
        // The interstitial must exist before loadAd, which dereferences it without a null check.
        interstitialAd= new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new InterstitialListener2(this));
        loadAd();
		textBackgroundColor = Color.TRANSPARENT;
		 // Global flag set for the time this screen is editing.
		 AppPaths.isEditing=true;
		// All view wiring happens in processBundle, after the content view is set and the ads have
		// started.
		processBundle();
	}

	private void processBundle() {
		context = this;
		this.frameLayouts = new FramePathStore();
		baseDir = new File(AppPaths.workDirPath);
		if (!baseDir.exists())
			baseDir.mkdirs();
		File subDir = new File(AppPaths.secondaryDirPath);
		if (!subDir.exists())
			subDir.mkdirs();

		this.frameView = findViewById(R.id.main_include_frame);
		this.frameIndex = 0;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// type and frame are read only when the frame key is present; without it frameIndex
			// stays 0 and no frame image is set.
			if (bundle.containsKey("frame")) {
				this.frameType = bundle.getInt("type");
				this.frameIndex = bundle.getInt("frame");
			}
		}

		this.stickerPathView = ((StickerPathView) findViewById(R.id.main_stickpath));
		this.stickerPathView.setOnTapListener(this);
		this.stickerPathView.setOnButtonClickListener(this);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int color = prefs.getInt("color_1", 0xFFF31919);
		this.stickerPathView.setDrawColor(color);

		this.drawSizeBar = ((SeekBar) findViewById(R.id.seekbar_draw_hand));
		// Brush size runs from 0 to 50 and starts at 10.
		this.drawSizeBar.setMax(50);
		this.drawSizeBar.setProgress(10);
		this.drawSizeBar
				.setOnSeekBarChangeListener(new DrawSizeSeekBarListener(this));

		this.textureView = findViewById(R.id.main_include_texture);
		this.stickerView = findViewById(R.id.main_include_sticker);
		this.textColorLayout = ((LinearLayout) findViewById(R.id.main_include_text2));
		this.filterContainer = ((LinearLayout) findViewById(R.id.linear_filter));
		populateFilters();
		this.textureView.setVisibility(View.GONE);
		this.drawView = findViewById(R.id.linear_draw_hand2);

		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Must be set before stickerPathView.setup and before any call to mapRect, which both use
		// screenSize.
		this.screenSize = getDisplaySize(display);

		// Decoded without density scaling, as the placeholder for empty slots.
		Bitmap inputImgDmyBitmap = decodeScaledResource(
				R.drawable.image_button_plus, false);

		// Resource id 0 is never a valid drawable, so it means no frame was passed in.
		if (this.frameIndex != 0) {
			this.frameBitmap = decodeScaledResource(this.frameIndex, true);
			this.stickerPathView.setFrameImage(this.frameBitmap);
			this.stickerPathView.invalidate();
		}

		this.textEditText = ((EditText) findViewById(R.id.mainEditText1));
		setupTextListeners();
		this.textList.clear();
		this.textEditLayout = ((LinearLayout) findViewById(R.id.linear_edittext));
		this.textEditLayout.setVisibility(View.INVISIBLE);
		this.stickerPathView.setup(this.frameIndex, inputImgDmyBitmap,
				this.screenSize);

		this.density = getResources().getDisplayMetrics().density;

		// FrameIds.frameIds must not be empty. image_text_4 is never used as a texture; it is
		// swapped for image_texture_1.
		this.textureIndex = randomElement(FrameIds.frameIds);

		if (this.textureIndex == R.drawable.image_text_4)
			this.textureIndex = R.drawable.image_texture_1;

		// Runs after setup, because maskBitmap sizes its output from the view's image.
		Bitmap textureBitmap = blurShadow(maskBitmap(this.textureIndex));
		stickerPathView.setShadowBitmap(textureBitmap);

		this.stickerPathView.invalidate();

		LinearLayout frameLayout = (LinearLayout) findViewById(R.id.linear_frame);
		// Fills the frame strip; taps on it come back through onItemSelected(int).
		BackgroundStripLoader.populateStrip(this, frameLayout, this,
				this.frameType);
	}

	@Override
	protected void onPause() {
		try{
		// The Facebook interstitial is destroyed on every pause, so one created in onCreate is not
		// reused after the activity resumes.
		if(facebookAd!=null)
		facebookAd.destroy();
		if (progressDialog.isShowing()||progressDialog!=null) {
			progressDialog.dismiss();
		}
		}catch(Exception e){}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		try{
		// Clears the temp folder under external storage; any failure is ignored so teardown goes
		// on.
		FileDeleter.deleteDirectory(Environment
				.getExternalStorageDirectory()
				+ "/dcim/"
				+ AppConfig.folderName
				+ "/temp");
		}catch(Exception e){}
		if(facebookAd!=null)
		facebookAd.destroy();
		if (progressDialog.isShowing()||progressDialog!=null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
}
