/*
 * Runs a shape-collage editor screen around a StickerPathView. The view shows a frame image whose
 * numbered slots are filled with gallery photos, each clipped to a polygon path, plus free
 * stickers, text stickers and hand drawing. Tapping a slot stores its position in selectedIndex
 * and opens the gallery, and the result is handed to async tasks. addLayerFromPath and
 * reapplyFrame build slot paths from FramePathStore outlines, scaled by the scaleX and scaleY
 * factors that mapRectToCanvas must first compute. Toolbar clicks show one bottom panel at a time.
 * Save renders the view to a bitmap and passes it to SaveCollageTask.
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

import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ActStickerPath0 extends Activity
		implements View.OnClickListener, DimensionCallback,
		ItemSelectCallback, ColorSelectListener {

    /**
     * Holds fifteen identical entries, as many as fontPaths has.
     */
    String[] placeholderTexts = { "Abcd", "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd"};

    /**
     * Static, so every instance shares it. onCreate reassigns it from AppPaths.workDirPath each
     * time and creates the directory if it is missing.
     */
    private static File workDir;

   /**
    * Asset paths handed to Typeface.createFromAsset. Asset names must match exactly, so the
    * mixed-case extensions have to stay as the files are named.
    */
   String[] fontPaths = { "fonts/fontstar1.ttf", "fonts/fontstar2.ttf",
            "fonts/fontstar3.TTF", "fonts/fontstar4.ttf",
            "fonts/fontstar5.ttf", "fonts/fontstar6.ttf",
            "fonts/fontstar7.ttf", "fonts/fontstar8.ttf",
            "fonts/fontstar9.TTF", "fonts/fontstar10.ttf",
            "fonts/fontstar11.ttf", "fonts/fontstar12.ttf",
            "fonts/fontstar13.ttf", "fonts/fontstar14.TTF",
            "fonts/fontstar15.ttf"};

    /**
     * Read from the "type" extra only when the intent also carries "frame", then passed to
     * FrameStripLoader.populateStrip.
     */
    private int frameType;
    /**
     * Supplies the slot center points for a frame id, used together with
     * FramePathStore.getPathPoints for the slot outlines.
     */
    private FramePathStore framePaths;
    /**
     * Background color last chosen for the text editor. It starts transparent and is reset to
     * transparent by the clear marker in onTextBackgroundChanged.
     */
    int bgColor;

    Context appContext;

    int tempCount;

    boolean hasImage;
    /**
     * Picks which stored color openColorPicker edits: false means the drawing color under
     * "color_1", true means the text color under "color_2".
     */
    boolean colorPickMode;

    Bitmap baseBitmap;
    /**
     * Display size read once in onCreate. It serves as the canvas size in mapRectToCanvas and as
     * the decode bound for gallery photos.
     */
    private Point screenSize;
    /**
     * Slot position from onDimensionsChanged, treated as one-based. addLayerFromPath reads entry
     * selectedIndex - 1, so a value of 0 would index -1 and throw.
     */
    private int selectedIndex;

    private float density;


    String savedPath;

    boolean isEnabled = true;
    /**
     * Returns a uniformly random element. An empty array makes nextInt(0) throw
     * IllegalArgumentException.
     */
    public static int pickRandom(int[] array) {

        return array[new Random().nextInt(array.length)];
    }
    private Dialog stickerDialog;
    Dialog textDialog;
    private ImageView emojiButton;
    private ImageView loveButton;
    private ImageView flowerButton;
    private ImageView comicButton;
    private GridView stickerGrid;
    StickerAdapter stickerAdapter;

    /**
     * Decodes in RGB_565, which has no alpha channel and uses two bytes per pixel. With scaled
     * true the decoder may rescale the resource for screen density; with false the source pixel
     * size is kept.
     */
    private Bitmap loadBitmap(int resId, boolean scaled) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The branch sets inScaled to exactly the value of scaled.
        if (scaled) {
            options.inScaled = true;
        } else {
            options.inScaled = false;
        }
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    private LinearLayout textEffectsMenu;
    /**
     * Ratio of view pixels to frame-image pixels, written by mapRectToCanvas and read when slot
     * outlines are turned into paths.
     */
    private float scaleX;
    private float scaleY;
    private SeekBar textAlphaBar;
    private EditText textInput;
    TextEditView textEditor;

    ImageView keyboardButton;
    ImageView typefaceButton;
    ImageView colorButton;
    ImageView textureButton;
    ImageView alignButton;
    ImageView doneButton;
    GridView fontGrid;
    GridView colorGrid;
    LinearLayout colorsLayout;
    FontAdapter fontAdapter;
    ColorAdapter colorAdapter;
    ColorGridAdapter bgColorAdapter;
    GridView bgColorGrid;
    private SeekBar drawSizeBar;
    /**
     * Photo layer that was last long-pressed, recorded by onItemSelected for the options dialog.
     */
    StickerItem selectedSticker;
    private LinearLayout filterContainer;
    private LinearLayout textMenu;
    private View drawMenu;
    private View textureMenu;
    private View frameMenu;
    private View stickerMenu;
    private Bitmap frameBitmap;
    private int frameId;
    int textureId;
    /**
     * Point of the last long press. addLayerInPath tests it against the slot path, so
     * onItemSelected must have stored it first.
     */
    private TouchInfo touchPoint;
    ColorGridAdapter textureAdapter;

    private String fontPath;
    private TextSticker textSticker;

    /**
     * Central canvas. Nearly every method reads or changes its items, frame and drawing state.
     */
    StickerPathView stickView;

    /**
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_0);

        try {
            // Non-cancellable loading dialog. onPause and onDestroy dismiss it so it does not
            // outlive the window.
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("Showing AD...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            // Builds and loads the com.facebook.ads interstitial with its listener. The whole ad
            // block sits in a try so that any failure still lets the editor open.
            fbInterstitial = new com.facebook.ads.InterstitialAd(this,
                    getString(R.string.FB_interstitialAd));
            fbInterstitial.loadAd();
            fbInterstitial.setAdListener(new InterstitialListener(this));

            RelativeLayout ll = (RelativeLayout) findViewById(R.id.adView);
            if (ScreenUtils.isNetworkAvailable(getApplicationContext())) {
                com.google.a.a.a.a.a(true, false, this);
            } else {
                // With no network the ad container collapses to zero height, so it takes no screen
                // space.
                ll.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }

        // Google Mobile Ads interstitial. The unit id is set before loadInterstitial, because a
        // load request needs it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdCloseListener(this));
        loadInterstitial();

        bgColor = Color.TRANSPARENT;
        AppPaths.isEditing = true;
        // init the local variables
        appContext = this;
        framePaths = new FramePathStore();


        // init directory
        this.workDir = new File(AppPaths.workDirPath);
        if (this.workDir.exists() == false) {
            this.workDir.mkdirs();
        }
        File dir = new File(AppPaths.secondaryDirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        frameMenu = findViewById(R.id.main_include_frame);
        // frameId stays 0 unless the "frame" extra is present. A zero id skips loading a frame
        // bitmap further down.
        Bundle extras = getIntent().getExtras();
        frameId = 0;
        if (extras != null && extras.containsKey("frame")) {
            frameType = extras.getInt("type");
            frameId = extras.getInt("frame");
        }

        // The activity receives both tap callbacks (onDimensionsChanged) and button callbacks from
        // the view.
        stickView = (StickerPathView) findViewById(R.id.main_stickpath456);

        stickView.setOnTapListener(this);

        stickView.setOnButtonClickListener(this);

        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(this);
        // Restores the last drawing color, falling back to a fixed default when "color_1" has
        // never been saved.
        int defaultColor = 0xFFF31919;
        int color = pref.getInt("color_1", defaultColor);
        stickView.setDrawColor(color);

        // seekbar
        drawSizeBar = (SeekBar) findViewById(R.id.seekbar_draw_hand);
        // Brush size range is 0 to 50, starting at 10. DrawSizeSeekListener passes changes on.
        drawSizeBar.setMax(50);
        drawSizeBar.setProgress(10);
        drawSizeBar.setOnSeekBarChangeListener(new DrawSizeSeekListener(this));

        // initiate text, draw , sticker view.
        textureMenu = findViewById(R.id.main_include_texture);
        stickerMenu = findViewById(R.id.main_include_sticker);
        textEffectsMenu = (LinearLayout) findViewById(R.id.main_include_text2);
        filterContainer = (LinearLayout) findViewById(R.id.linear_filter);
        // filterContainer is assigned on the line above because populateFilters adds its texture
        // thumbnails into it.
        populateFilters();
        textureMenu.setVisibility(View.GONE);

        drawMenu = findViewById(R.id.linear_draw_hand2);

        // Must run before setupFrame and before any mapRectToCanvas call, since both use
        // screenSize.
        screenSize = displaySize(((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay());
        Bitmap plusBitmap = loadBitmap(R.drawable.image_button_plus, false);

        // Decoded with density scaling and handed to the view only when a frame id came in the
        // intent.
        if (frameId != 0) {
            frameBitmap = loadBitmap(frameId, true);
            stickView.setFrameBitmap(frameBitmap);
            stickView.invalidate();
        }

        //------Text---------------------------
        textInput = (EditText) findViewById(R.id.mainEditText1);
        setupTextWatchers();
        pendingLayers.clear();
        textMenu = (LinearLayout) findViewById(R.id.linear_edittext);
        textMenu.setVisibility(View.INVISIBLE);

        // Gives the view the frame id, the plus-button bitmap used as a placeholder image and the
        // screen size.
        stickView.setupFrame(frameId, plusBitmap, screenSize);

        density = getResources().getDisplayMetrics().density;

        // draw texture
        {
            // Picks a random texture for the frame's shadow. If the draw lands on image_text_4,
            // image_texture_1 is used instead.
            int selectedIdx = pickRandom(FrameIds.frameIds);
            if (selectedIdx == R.drawable.image_text_4) {
                selectedIdx = R.drawable.image_texture_1;
            }
            textureId = selectedIdx;
        }
        {
            // The texture is masked to the current view image, and createShadow then adds a dark
            // blurred edge around it. This happens only after the view's frame has been set up.
            Bitmap orig = maskWithDrawable(textureId);
            Bitmap masked = createShadow(orig);
            stickView.setShadowBitmap(masked);
        }
        stickView.invalidate();
        // Fills the frame strip and registers this activity as the selection callback, so a choice
        // arrives in onItemSelected(int).
        FrameStripLoader.populateStrip(this,
                (LinearLayout) findViewById(R.id.linear_frame), this, frameType);
    }

    /**
     * Returns a same-size ARGB_8888 copy of orig with a black blurred silhouette drawn underneath
     * it. Any part of the blur that falls beyond the bitmap edges is clipped.
     */
    public Bitmap createShadow(Bitmap orig) {
        Bitmap original = orig;


        Bitmap outputBitmap = Bitmap.createBitmap(original.getWidth(),
                original.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(outputBitmap);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        final Paint paint = new Paint();
        // SOLID keeps the shape opaque inside and blurs only outward, by a radius of 15.
        paint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));

        int[] offsetXY = new int[2];
        // offsetXY receives where the extracted mask sits relative to orig. The blur widens the
        // mask, so the offsets come back negative and drawing at them keeps the mask aligned with
        // the source.
        Bitmap bmAlpha = original.extractAlpha(paint, offsetXY);
        Paint shadowPaint = new Paint();
        shadowPaint.setColor(Color.BLACK);

        canvas.drawBitmap(bmAlpha, offsetXY[0], offsetXY[1], shadowPaint);
        // The alpha mask is no longer needed once drawn, so its memory is released straight away.
        bmAlpha.recycle();

        // The original is drawn last so it covers the black silhouette, leaving only the blurred
        // rim visible.
        canvas.drawBitmap(original, 0.0f, 0.0f, null);
        return outputBitmap;
    }

    /**
     * Ubhais mirrors top to bottom (y scaled by -1) and Aaadis mirrors left to right (x scaled by
     * -1). Any other direction returns the same input object, not a copy.
     */
    public static Bitmap flipBitmap(Bitmap input, FlipDirection direction) {
        Matrix matrix = new Matrix();

        if (direction == FlipDirection.Ubhais) {
            matrix.preScale(1.0f, -1.0f);
        } else if (direction == FlipDirection.Aaadis) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return input;
        }

        // createBitmap with a matrix shifts the transformed content back into positive
        // coordinates. A 100x60 input therefore yields a 100x60 mirrored result.
        return Bitmap.createBitmap(input, 0, 0, input.getWidth(),
                input.getHeight(), matrix, true);
    }

    public static Bitmap captureView(View v) {
        Bitmap screenshot;

        // A view that has not been measured is measured and laid out at the origin before drawing.
        // Without this its width and height would be 0 and createBitmap would throw.
        if (v.getMeasuredHeight() <= 0) {
            v.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            screenshot = Bitmap.createBitmap(v.getMeasuredWidth(),
                    v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(screenshot);

            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(c);
        } else {
            // A view that is already measured is captured at its current size. It is laid out
            // again in place so its bounds stay unchanged.
            int width = v.getWidth();
            int height = v.getHeight();
            screenshot = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(screenshot);

            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(c);
        }
        return screenshot;
    }

    @Deprecated
    @SuppressLint("NewApi")
    private static Point displaySize(Display display) {
        Point size = new Point();
        try {
            display.getSize(size);
        } catch (NoSuchMethodError err) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size;
    }

    //----------------Text Area-------------------
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Next layer number for a placed photo. It starts at 1 and addLayerFromPath passes it to
     * setLayerNumber. Save proceeds only while it is greater than the view's getLayerNumber().
     */
    private int layerCount = 1;


    int stickerCount = 1;


    private ArrayList pendingLayers = new ArrayList();

    private InterstitialAd interstitialAd;

    com.facebook.ads.InterstitialAd fbInterstitial;

    ProgressDialog loadingDialog;

    /**
     * Places a gallery photo into slot selectedIndex of the current frame. selectedIndex must be
     * between 1 and the frame's slot count.
     */
    void addLayerFromPath(String bitmapPath) {

        float[][] centers = framePaths.getPositions(frameId);

        float[][][] outlines = FramePathStore.getPathPoints(frameId);
        Path path = new Path();

        RectF imgFrame;

        // The "- 0" and "+ 0" produce a zero-size rect on the slot center. For example, center
        // (120, 80) gives RectF(120, 80, 120, 80).
        float startX = centers[selectedIndex - 1][0] - 0;
        float startY = centers[selectedIndex - 1][1] - 0;
        float right = startX + 0;
        float bottom = startY + 0;

        imgFrame = new RectF(startX, startY, right, bottom);
        Bitmap stickerBitmap = ImageLoader.loadBitmap(this, screenSize.x,
                screenSize.y, true, null, bitmapPath);

        // Besides mapping the rect into view coordinates, this call stores scaleX and scaleY. It
        // must stay ahead of the outline loop below, which reads them.
        RectF dstFrame = mapRectToCanvas(screenSize, imgFrame);

        // Create Path For Sticker: the first point starts the outline, the rest extend it
        float[][] outline = outlines[selectedIndex - 1];
        boolean first = true;
        // Each outline point is converted from frame-image pixels to view pixels. For example,
        // point x 50 with scaleX 2 and imageRect.left 10 gives 110. An empty outline leaves the
        // path empty.
        for (int i = 0; i < outline.length; i++) {

            if (first) {
                first = false;
                path.moveTo(outline[i][0] * scaleX + stickView.imageRect.left,
                        outline[i][1] * scaleY + stickView.imageRect.top);
            } else {
                path.lineTo(outline[i][0] * scaleX + stickView.imageRect.left,
                        outline[i][1] * scaleY + stickView.imageRect.top);

            }

        }

        // Photo layers are marked as non-stickers, so a long press on one opens the photo options
        // instead of the delete dialog.
        StickerItem item = new StickerItem(stickerBitmap, getResources());

        item.setFrame(imgFrame);
        item.setSticker(false);

        item.setPath(bitmapPath);

        item.setSelected(false);
        stickView.addSticker(item);
        // Called after addSticker with the mapped slot frame and the clip path built above.
        stickView.setStickerFrame(this.getBaseContext(), dstFrame, path);


        // Stores the zero-based slot index, the same numbering that reapplyFrame uses.
        stickView.setStickerIndex(selectedIndex - 1);
        stickView.setLayerNumber(layerCount++);
        layerCount = layerCount++;
    }

    /**
     * Replaces currentSelectedSticker with a new photo, but only if touchPoint lies inside path.
     * touchPoint must already be set by onItemSelected. If the point is outside, nothing
     * changes and the decoded bitmap is dropped.
     */
    void addLayerInPath(String bitmapPath, Path path,
                                Object currentSelectedSticker) {

        // The slot comes from the sticker being replaced, so the new photo keeps that slot's
        // center.
        float[][] centers = framePaths.getPositions(frameId);


        RectF imgFrame;

        float startX = centers[((StickerItem) currentSelectedSticker).slot][0] - 0;
        float startY = centers[((StickerItem) currentSelectedSticker).slot][1] - 0;
        float right = startX + 0;
        float bottom = startY + 0;

        imgFrame = new RectF(startX, startY, right, bottom);
        Bitmap stickerBitmap = ImageLoader.loadBitmap(this, screenSize.x,
                screenSize.y, true, null, bitmapPath);

        // Also refreshes scaleX and scaleY, although the clip path here is reused as given rather
        // than rebuilt.
        RectF dstFrame = mapRectToCanvas(screenSize, imgFrame);

        // Create Path For Sticker

        Region r = new Region();
        RectF rectF = new RectF();
        // The Region is clipped to the path's bounds. Coordinates are cut to whole pixels, so the
        // hit test works on integer points.
        path.computeBounds(rectF, true);
        r.setPath(path, new Region((int) rectF.left, (int) rectF.top,
                (int) rectF.right, (int) rectF.bottom));
        for (int i = 0; i < centers.length; i++) {
            // The test depends only on touchPoint, not on i. break ends the loop after the first
            // replacement.
            if (r.contains((int) touchPoint.getX(), (int) touchPoint.getY())) {
                StickerItem item = new StickerItem(stickerBitmap,
                        getResources());
                item.setFrame(imgFrame);

                // The old layer's filter is kept, taken from the item first and otherwise looked
                // up through the view, so the new photo shows the same effect.
                StickerFilter filter = ((StickerItem) currentSelectedSticker)
                        .getFilter();
                if (filter == null) {
                    filter = stickView
                            .findStickerFilter(currentSelectedSticker);

                }
                // The old layer is removed before the new one is added, so the slot holds only one
                // photo.
                stickView.getItems().remove(
                        currentSelectedSticker);
                item.setPath(bitmapPath);

                item.setSticker(false);

                item.setSelected(false);

                stickView.addSticker(item);
                stickView.setStickerIndex(((StickerItem) currentSelectedSticker).slot);

                stickView.setStickerFrame(this.getBaseContext(), dstFrame, path);


                // The filter is reapplied only after the new item has been added and framed.
                if (filter != null) {
                    item.setFilter(filter);
                }
                break;
            }

        }

    }


    private void saveCollage(Bitmap emptyBitmap) {
        // Saving runs in an AsyncTask so the file write does not block the UI thread.
        new SaveCollageTask(this, this, emptyBitmap).execute();
    }

    private void setupTextWatchers() {
        // Text changes and focus changes on the main text field go to dedicated listener classes
        // that hold this activity.
        textInput.addTextChangedListener(new TextChangeWatcher(this));
        textInput.setOnFocusChangeListener(new TextFocusListener(this));
    }

     final void hideTextKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    @SuppressLint("InflateParams")
	private void populateFilters() {
        // Clearing first keeps repeated calls from duplicating the thumbnails.
        if (filterContainer != null) {
            filterContainer.removeAllViews();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Builds one clickable thumbnail for each texture in FrameIds.frameIds, in array order.
        for (int i = 0; i < FrameIds.frameIds.length; i++) {
            RelativeLayout container = (RelativeLayout) inflater.inflate(
                    R.layout.d01525, null);
            // The texture's index is stored as the view id, so each click can be traced back to
            // FrameIds.frameIds.
            container.setId(i);
            container.setOnClickListener(new FilterClickListener(this));
            ImageView imgView = (ImageView) container
                    .findViewById(R.id.item_imageview2);
            imgView.setImageResource(FrameIds.frameIds[i]);
            filterContainer.addView(container);

        }
    }

    /**
     * Returns the full display size in pixels from the resource metrics, not the screenSize field.
     */
    final Point getScreenSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    private void openGallery() {
        // Request code 100 comes back through onActivityResult, which starts GalleryResultTask
        // with the chosen path.
        startActivityForResult(new Intent(this, ActGallery.class), 100);

    }

    /**
     * Refits the existing photo layers into the slots of a newly chosen frame, assigning them in
     * list order.
     */
    private void reapplyFrame(int frameId) {
        float[][] centers = framePaths.getPositions(frameId);
        float[][][] outlines = FramePathStore.getPathPoints(frameId);

        // Copies the item list before clearStickers so the loop walks a snapshot that clearing
        // cannot change.
        List<Object> oldStickerList = new ArrayList<Object>(
                stickView.getItems());
        stickView.clearStickers();
        int i1 = 0;
        for (Object object : oldStickerList) {
            // Only photo layers are re-added to the cleared view here. Free stickers and text
            // stickers are not placed back by this loop.
            if (object instanceof StickerItem
                    && !((StickerItem) object).isSticker()) {

                StickerItem item = (StickerItem) object;
                // Photos beyond the new frame's slot count are dropped. With four photos and a
                // three-slot frame, the first three are placed and the loop stops at the fourth.
                if (i1 >= outlines.length)
                    break;

                float startX = centers[i1][0] - 0;
                float startY = centers[i1][1] - 0;
                float right = startX + 0;
                float bottom = startY + 0;

                // Computes the mapped frame and, as a side effect, the scale factors that the
                // outline loop below needs.
                RectF dstFrame = mapRectToCanvas(screenSize, new RectF(
                        startX, startY, right, bottom));
                // Create Path For Sticker
                Path path = new Path();
                float[][] outline = outlines[i1];
                boolean first = true;
                for (int i = 0; i < outline.length; i++) {
                    if (first) {
                        first = false;
                        path.moveTo(outline[i][0] * scaleX
                                + stickView.imageRect.left, outline[i][1]
                                * scaleY + stickView.imageRect.top);
                    } else {
                        path.lineTo(outline[i][0] * scaleX
                                + stickView.imageRect.left, outline[i][1]
                                * scaleY + stickView.imageRect.top);
                    }

                }

                item.setFrame(dstFrame);
                item.setSelected(false);
                stickView.addSticker(item);
                stickView.setStickerFrame(this.getBaseContext(), dstFrame, path);


                stickView.setStickerIndex(i1);

                stickView.invalidate();
                i1++;
            }
        }
    }

    private String toHex(int color) {
        // Masking with all ones leaves the int unchanged, so alpha is kept and %06X only pads
        // shorter values. 0xFFF31919 gives "#FFF31919".
        return String.format("#%06X", 0xFFFFFFFF & color);
    }

    /**
     * Closes only the first visible panel, in this fixed order: text, draw, texture, sticker, text
     * effects, frame. Only when none is showing does back fall through to the default behaviour.
     */
    private void hideActivePanel() {
        stickView.setDrawingEnabled(false);
        stickView.setDrawingEnabled(false);
        if (textMenu.isShown()) {
            textMenu.setVisibility(View.GONE);
        } else if (drawMenu.isShown()) {
            drawMenu.setVisibility(View.GONE);
        } else if (textureMenu.isShown()) {
            textureMenu.setVisibility(View.GONE);
        } else if (stickerMenu.isShown()) {
            stickerMenu.setVisibility(View.GONE);
        } else if (textEffectsMenu.isShown()) {
            textEffectsMenu.setVisibility(View.GONE);
        } else if (frameMenu.isShown()) {
            frameMenu.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Renders the whole view, including frame, photos, stickers and drawing, into an ARGB_8888
     * bitmap of the view's size. A view of size 0 makes createBitmap throw, which onClick catches.
     */
    private Bitmap captureCanvas() {
        Bitmap bitmap = Bitmap.createBitmap(stickView.getWidth(),
                stickView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        stickView.draw(canvas);
        return bitmap;
    }

    /**
     * Opens the full-screen text editor dialog, whose tool buttons each report back to this
     * activity through their own listener.
     */
    private void openTextDialog() {
        textDialog = new Dialog(ActStickerPath0.this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        textDialog.setContentView(R.layout.d01527);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);

        textDialog.show();

        RelativeLayout topBar = (RelativeLayout) textDialog
                .findViewById(R.id.main_text_relative2);
        // The top area gets half of ScreenUtils.screenHeight, leaving the lower half for the
        // keyboard and pickers.
        topBar.getLayoutParams().height = ScreenUtils.screenHeight / 2;
        keyboardButton = (ImageView) textDialog
                .findViewById(R.id.main_text_img_kb);

        typefaceButton = (ImageView) textDialog
                .findViewById(R.id.main_text_img_typeface);
        colorButton = (ImageView) textDialog
                .findViewById(R.id.main_text_img_color);

        textureButton = (ImageView) textDialog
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
        bgColorGrid = (GridView) textDialog
                .findViewById(R.id.main_text_colors2);

        colorsLayout = (LinearLayout) textDialog
                .findViewById(R.id.linearColors1);
        textAlphaBar = (SeekBar) textDialog.findViewById(R.id.main_text_seekbar);

        textEditor.setGravity(Gravity.CENTER);
        textAlphaBar
                .setOnSeekBarChangeListener(new TextAlphaSeekListener(this));

        doneButton.setOnClickListener(new TextDoneClickListener(this));
        textureButton.setOnClickListener(new TextTextureClickListener(this));
        alignButton.setOnClickListener(new TextAlignClickListener(this));
        colorButton.setOnClickListener(new TextColorClickListener(this));
        typefaceButton.setOnClickListener(new TextFontClickListener(this));
        keyboardButton.setOnClickListener(new TextKeyboardClickListener(this));
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * add the stickers
     */

    private void openStickerDialog() {
        // Opens the full-screen sticker picker. A chosen sticker arrives in
        // onStickerResourceChosen, which also closes this dialog.
        stickerDialog = new Dialog(ActStickerPath0.this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        stickerDialog.setContentView(R.layout.dialog_sticker);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);

        stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridViewSticker);
        stickerAdapter = new StickerAdapter(this, R.layout.d01127, StickerData.stickers, this);
        stickerGrid.setAdapter(stickerAdapter);


        emojiButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_emoji);
        // Each category button has its own listener, which presumably swaps the grid's contents.
        emojiButton.setOnClickListener(new EmojiStickerClickListener(this));

        loveButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_love);
        loveButton.setOnClickListener(new LoveStickerClickListener(this));
        flowerButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_flower);
        flowerButton.setOnClickListener(new FlowerStickerClickListener(this));
        comicButton = (ImageView) stickerDialog.findViewById(R.id.imgview_sticker_comic);
        comicButton.setOnClickListener(new ComicStickerClickListener(this));
        stickerDialog.show();


    }

     final void showInterstitial() {
        // When no ad is ready, a load is requested instead, so a later call may find one to show.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }else {
            loadInterstitial();
        }

    }

     final void loadInterstitial() {
            // Skips the request when an ad is already loaded, which avoids duplicate loads. The
            // request is tagged for child-directed treatment.
            if (!interstitialAd.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                interstitialAd.loadAd(adRequest);

            }
    }

     final void showAdAfterDelay() {
        final Handler handler = new Handler();
        Runnable showAd = new AdDelayRunnable(this);
        // The Runnable runs after 2000 ms on the looper of the calling thread, which is the main
        // thread when called from UI code.
        handler.postDelayed(showAd, 2000);

    }

    /**
     * Returns a texture in the shape of the view's current image. The drawable is stretched to the
     * image size, and every pixel where the image is exactly 0 is cleared. The resource must be a
     * BitmapDrawable, or the cast throws.
     */
    protected Bitmap maskWithDrawable(int drawableResId) {
        Bitmap orig = stickView.getImage();

        int width = orig.getWidth();
        int height = orig.getHeight();

        Rect bounds = new Rect(0, 0, width, height);


        // The drawable that fills the masked image
        BitmapDrawable mask = (BitmapDrawable) getResources().getDrawable(drawableResId);

        // Create the new image we're going to apply the mask to
        Bitmap newImage = Bitmap.createBitmap(bounds.width(),
                bounds.height(), Bitmap.Config.ARGB_8888);

        Canvas maskCanvas = new Canvas(newImage);

        // Apply mask to our newly created canvas
        mask.setBounds(bounds);

        // Copy pixels from mask drawable to canvas
        mask.draw(maskCanvas);

        // Get image pixels
        int totalPixels = bounds.width() * bounds.height();
        // Two int arrays of width times height are allocated. A 1000x1000 image needs 1,000,000
        // ints each, about 4 MB apiece.
        int[] argbPixels = new int[totalPixels];
        int[] maskArgbPixels = new int[totalPixels];

        // root image pixels
        orig.getPixels(argbPixels, 0, bounds.width(), 0, 0,
                bounds.width(), bounds.height());

        // Get mask pixels
        newImage.getPixels(maskArgbPixels, 0, bounds.width(), 0, 0,
                bounds.width(), bounds.height());

        // Apply mask pixels on image pixels
        for (int i = 0; i < totalPixels; i++) {
            // Only the exact value 0 counts. A pixel with alpha 0 but nonzero color bits keeps its
            // texture color.
            if (argbPixels[i] == 0x00000000)
                maskArgbPixels[i] = 0;
        }

        // Write pixels to newImage bitmap
        newImage.setPixels(maskArgbPixels, 0, bounds.width(), 0, 0, bounds.width(),
                bounds.height());
        return newImage;
    }

    // ----------------------------------------------------------------------------------

    protected Bitmap maskWithColor(int color) {
        Bitmap orig = stickView.getImage();

        int width = orig.getWidth();
        int height = orig.getHeight();

        Rect bounds = new Rect(0, 0, width, height);


        // Create desired mask output
        Bitmap newImage = Bitmap.createBitmap(bounds.width(),
                bounds.height(), Bitmap.Config.ARGB_8888);

        Canvas maskCanvas = new Canvas(newImage);

        // Background color
        maskCanvas.drawColor(color);

        // Get image pixels
        int totalPixels = bounds.width() * bounds.height();
        int[] argbPixels = new int[totalPixels];
        int[] maskArgbPixels = new int[totalPixels];

        // root image pixels
        orig.getPixels(argbPixels, 0, bounds.width(), 0, 0,
                bounds.width(), bounds.height());

        // Get mask pixels
        newImage.getPixels(maskArgbPixels, 0, bounds.width(), 0, 0,
                bounds.width(), bounds.height());

        // Apply mask pixels on image pixels
        for (int i = 0; i < totalPixels; i++) {
            if (argbPixels[i] == 0x00000000)
                maskArgbPixels[i] = 0;
        }

        // Write pixels to newImage bitmap
        newImage.setPixels(maskArgbPixels, 0, bounds.width(), 0, 0, bounds.width(),
                bounds.height());
        return newImage;
    }

    /*
     * Text Control and Effect
     */

    /**
     * add text as a sticker function
     */
    public void addTextSticker() {
        // Adds the main text field's content as a selected, editable text sticker near the screen
        // center. Empty text only shows a toast.
        int tempBitmapWidth = 100;
        int tempBitmapHeight = 100;
        stickView.setDrawingEnabled(false);

        final String str = textInput.getText().toString();
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(ActStickerPath0.this, "Please Add Text",
                    Toast.LENGTH_SHORT).show();
        } else {
            int darkestCornerWidth = screenSize.x / 2;
            int darkestCornerHeight = screenSize.y / 2;

            final String text = str;
            final Resources resources = getResources();

            SharedPreferences pref = PreferenceManager
                    .getDefaultSharedPreferences(this);
            int defaultColor = 0xFFF31919;
            int color = pref.getInt("color_2", defaultColor);

            // Font size is 35 dp in pixels; at density 3 this gives 105.
            int tempTxtSize = (int) (35.0f * density);
            textSticker = new TextSticker(text, fontPath, tempTxtSize, color,
                    toHex(color), resources, this.getBaseContext());
            textSticker.setSelected(true);
            textSticker.setEditable(true);

            stickView.addSticker(textSticker);

            // For a 1080x1920 screen and size 105, the rect is left 330, top 910, right 640,
            // bottom 960.
            RectF dstFrame = new RectF(darkestCornerWidth - (2 * tempTxtSize),
                    darkestCornerHeight - tempBitmapHeight / 2,
                    darkestCornerWidth + tempBitmapWidth,
                    darkestCornerHeight);

            // The null path means the text sticker is not clipped to any slot outline.
            stickView.setStickerFrame(this, dstFrame, null);

            stickView.invalidate();

        }
    }

    @Override
    public void onStickerResourceChosen(int resId) {
        // In frame mode the view takes the resource directly. Otherwise a new free sticker is
        // decoded, marked as a sticker outside any path, centered on the image size, and the
        // picker is closed.
        if (useFrameMode) {
            stickView.setStickerResource(resId);
        } else {
            StickerItem sticker = new StickerItem(BitmapFactory
                    .decodeResource(getResources(), resId), getResources());
            stickView.addSticker(sticker);
            sticker.setInPath(false);
            sticker.setSticker(true);
            int[] widthHeight = {stickView.getImage().getWidth(),
                    stickView.getImage().getHeight()};
            stickView.centerSticker(this, true, widthHeight);
            if (stickerDialog.isShowing() == true) {
                stickerDialog.dismiss();
            }
        }
        stickView.invalidate();
    }

    boolean useFrameMode = false;

    @Override
    public void onItemSelected(int frameId) {
        // Choosing the frame already in use only hides the menu. A new frame reloads the bitmap,
        // rebuilds the shadow with the same texture from whatever getImage() now returns, and
        // refits the photos.
        if (this.frameId != frameId) {
            this.frameId = frameId;
            stickView.setFrame(loadBitmap(this.frameId, true), this.frameId);
            stickView.setShadowBitmap(createShadow(maskWithDrawable(textureId)));
            reapplyFrame(this.frameId);
            stickView.invalidate();
        }
        frameMenu.setVisibility(View.GONE);
    }

    @Override
    public void onTextColorChanged(int selectedColor) {

        // The color parsed from this string acts as a marker that opens the custom picker, whose
        // result goes to TextColorPickListener. Any other color is applied directly.
        if (Color.parseColor("#123123") == selectedColor) {
            TextColorPickListener listener = new TextColorPickListener(this);
            AmbilWarnaDialog dialog2 = new AmbilWarnaDialog(this, 0xffff0000, true,
                    listener);
            dialog2.show();
        } else {
            textEditor.setTextColor(selectedColor);
        }
    }

    @Override
    public void onTextBackgroundChanged(int selectedColor) {

        // One marker color opens the custom picker, a second one clears the background to
        // transparent, and any other value is applied and stored in bgColor.
        if (Color.parseColor("#f2f1f0") == selectedColor) {

            TextBackgroundPickListener listener = new TextBackgroundPickListener(this);
            AmbilWarnaDialog dialog2 = new AmbilWarnaDialog(this, 0xffff0000, true,
                    listener);
            dialog2.show();

        } else if (Color.parseColor("#123123") == selectedColor) {
            bgColor = Color.TRANSPARENT;
            textEditor.setBackgroundColor(Color.TRANSPARENT);

        } else {
            bgColor = selectedColor;
            textEditor.setBackgroundColor(selectedColor);
        }

        // Every background change resets the text opacity bar to fully opaque.
        textAlphaBar.setProgress(255);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result only reports RESULT_CANCELED to this activity's own caller.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 100 is the slot photo from openGallery. The path is loaded off the UI
                // thread by GalleryResultTask, and selectedIndex still identifies the slot.
                case 100: {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null
                                && data.getStringExtra("path") != null) {
                            // Get the Image from data
                            String selectedImagePath = data
                                    .getStringExtra("path");
                            new GalleryResultTask(this).execute(selectedImagePath);
                        }
                    }
                }
                break;
                // Code 105 carries an image path that PathImageLoadTask loads.
                case 105: {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        String path = data.getStringExtra("path");
                        if (path != null) {
                            new PathImageLoadTask(this, path).execute(path);
                        }

                    }

                }
                break;
                case 200:
                    boolean isChanged = true;
                    if (data != null) {
                        Bundle intentData = data.getExtras();
                        if (intentData != null) {
                            isChanged = intentData
                                    .getBoolean("bitmapchanged");
                        }
                    }
                    break;
                // Code 101 carries a "savepath" extra. A null data intent throws inside the try
                // and is only logged.
                case 101:
                    try {
                        Bundle extras = data.getExtras();
                        String imgPath = extras.getString("savepath");
                        if (imgPath != null) {
                            new SavePathLoadTask(this, imgPath).execute(imgPath);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } else {
            setResult(Activity.RESULT_CANCELED);
        }

    }

    @Override
    public void onDimensionsChanged(int action, int pos) {
        // action is ignored. Only pos is stored, and it must not change before the gallery result
        // comes back, since the result is placed using it.
        this.selectedIndex = pos;

        textMenu.setVisibility(View.GONE);
        drawMenu.setVisibility(View.GONE);

        stickView.setDrawingEnabled(false);

        openGallery();

    }

    /**
     * font.toString() must be an asset path like the fontPaths entries. A missing asset makes
     * createFromAsset throw.
     */
    @Override
    public void onFontSelected(Object font) {
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                font.toString());
        // Only the dialog's editor gets the typeface. The fontPath field that addTextSticker
        // passes to TextSticker is not changed here.
        textEditor.setTypeface(typeface);

    }

    /**
     * Maps a rect from frame-image pixels to view pixels and stores the scale factors in scaleX
     * and scaleY.
     */
    public RectF mapRectToCanvas(Point screenSize, RectF mapRect) {
        RectF newRect = new RectF();
        Bitmap orig = stickView.getImage();
        // Get canvas

        float canvasWidth = screenSize.x;
        float canvasHeight = (float) screenSize.y;

        int videoWidth = orig.getWidth() / 1;
        int videoHeight = orig.getHeight() / 1;


        // The usable area is the canvas minus imageRect's offset on both sides, which assumes
        // equal margins around the image.
        videoHeight = (int) (canvasHeight - 2 * stickView.imageRect.top);
        videoWidth = (int) (canvasWidth - 2 * stickView.imageRect.left);


        // For example, canvas width 1080 with imageRect.left 40 leaves 1000, and an image 500 wide
        // gives scaleW 2.0, so x 120 maps to 280.
        float scaleH = ((videoHeight * 1f / orig.getHeight()) * 1f);
        float scaleW = ((videoWidth * 1f / orig.getWidth()) * 1f);
        this.scaleY = scaleH;
        this.scaleX = scaleW;
        newRect.set(mapRect.left * scaleW + stickView.imageRect.left, mapRect.top * scaleH
                + stickView.imageRect.top, mapRect.right * scaleW + stickView.imageRect.left, mapRect.bottom * scaleH
                + stickView.imageRect.top);

        return newRect;
    }

    // Sticker Long Press Listener
    @Override
    public void onItemSelected(Object currentSelectedSticket, TouchInfo tf,
                                   final int id) {

        // A null selection does nothing. Photo layers open the options dialog, and anything else,
        // including stickers and text, gets a delete confirmation.
        if (currentSelectedSticket != null) {
            if (currentSelectedSticket instanceof StickerItem
                    && !((StickerItem) currentSelectedSticket).isSticker()) {
                selectedSticker = (StickerItem) currentSelectedSticket;
                // Stored so that a later replace can test this point against the slot path in
                // addLayerInPath.
                touchPoint = tf;
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setContentView(R.layout.d01925);
                // Not cancellable, so the dialog closes only through one of its buttons.
                dialog.setCancelable(false);
                dialog.show();
                LinearLayout filter = (LinearLayout) dialog
                        .findViewById(R.id.double_filter);
                LinearLayout replaceImage = (LinearLayout) dialog
                        .findViewById(R.id.double_replace_image);
                LinearLayout cancel = (LinearLayout) dialog
                        .findViewById(R.id.double_btn_cancel);
                cancel.setOnClickListener(new DialogNoListener(this, dialog));
                LinearLayout flipImage = (LinearLayout) dialog
                        .findViewById(R.id.double_flip_image);
                flipImage
                        .setOnClickListener(new LayerFlipClickListener(this, dialog, currentSelectedSticket));
                filter.setOnClickListener(new ItemFilterClickListener(this, dialog, currentSelectedSticket));
                replaceImage.setOnClickListener(new ReplaceImageClickListener(this, dialog));

            } else {
                final Dialog imgDeleteDialog = new Dialog(this);
                imgDeleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                imgDeleteDialog.setContentView(R.layout.d01284);
                imgDeleteDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                imgDeleteDialog.setCanceledOnTouchOutside(false);

                Button yesBut = (Button) imgDeleteDialog
                        .findViewById(R.id.dialogYes);
                Button noBut = (Button) imgDeleteDialog
                        .findViewById(R.id.dialogNo);
                yesBut.setOnClickListener(new DialogYesListener(this, currentSelectedSticket, imgDeleteDialog));

                noBut.setOnClickListener(new DialogNoListener(this, imgDeleteDialog));
                imgDeleteDialog.show();
            }
        }

    }

    /**
     * Saves the bitmap as a PNG under DCIM/&lt;app name&gt;/.
     */
    public boolean saveBitmapToFile(String folderName, int quality,
                                    Bitmap bitmap) {
        // The file name is fixed, so each save overwrites the previous file of that name.
        // createNewFile does nothing if the file exists, and FileOutputStream truncates it.
        File pictureFile = null;
        boolean isSaved = true;
        String sdCardFolderPath = Environment.getExternalStorageDirectory()
                .toString()
                + "/DCIM/"
                + getApplicationContext().getResources().getString(
                R.string.app_name) + "/";
        try {
            File dir = new File(sdCardFolderPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            pictureFile = new File(sdCardFolderPath, AppConstants.fileName + ".png");

            intent.setData(Uri.fromFile(pictureFile));
            pictureFile.createNewFile();
            FileOutputStream fo;
            fo = new FileOutputStream(pictureFile);
            // HD Image
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                // Close Resources
                fo.close();
            }
            // The media scan is broadcast only after a successful write, so galleries pick up the
            // new file.
            sendBroadcast(intent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            isSaved = false;
        } catch (IOException e) {
            e.printStackTrace();
            isSaved = false;
        }
        return isSaved;
    }



    /**
     * OnClickListener interface for catching button-clicks for this activity.
     */
    @Override
    public void onClick(View v) {

        // Each toolbar button toggles its own panel and hides the others. Drawing is enabled only
        // for the draw panel and the draw tools.
        if (v.getId() == R.id.main_draw) {
            if (drawMenu.isShown()) {
                stickView.setDrawingEnabled(false);
                drawMenu.setVisibility(View.GONE);

            } else {
                stickView.setDrawingEnabled(true);
                textMenu.setVisibility(View.GONE);
                textureMenu.setVisibility(View.GONE);
                stickerMenu.setVisibility(View.GONE);
                textEffectsMenu.setVisibility(View.GONE);
                frameMenu.setVisibility(View.GONE);
                drawMenu.setVisibility(View.VISIBLE);

                // Animation
                drawMenu.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.animation_1));

            }

        } else if (v.getId() == R.id.main_sticker) {
            stickView.setDrawingEnabled(false);
            if (stickerMenu.getVisibility() == View.VISIBLE) {
                stickerMenu.setVisibility(View.GONE);
            } else {
                textMenu.setVisibility(View.GONE);
                textEffectsMenu.setVisibility(View.GONE);
                textureMenu.setVisibility(View.GONE);
                drawMenu.setVisibility(View.GONE);
                frameMenu.setVisibility(View.GONE);
                openStickerDialog();

            }
        } else if (v.getId() == R.id.imageview_stickers) {
            stickerMenu.setVisibility(View.GONE);
        } else if (v.getId() == R.id.main_frame) {
            stickView.setDrawingEnabled(false);
            if (frameMenu.getVisibility() == View.VISIBLE) {
                frameMenu.setVisibility(View.GONE);
            } else {
                textMenu.setVisibility(View.GONE);
                textEffectsMenu.setVisibility(View.GONE);
                textureMenu.setVisibility(View.GONE);
                drawMenu.setVisibility(View.GONE);
                stickerMenu.setVisibility(View.GONE);
                frameMenu.setVisibility(View.VISIBLE);
                frameMenu.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));

            }
        } else if (v.getId() == R.id.main_texture) {
            stickView.setDrawingEnabled(false);
            if (textureMenu.getVisibility() == View.VISIBLE) {
                textureMenu.setVisibility(View.GONE);
            } else {
                textureMenu.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.animation_1));
                textMenu.setVisibility(View.GONE);
                stickerMenu.setVisibility(View.GONE);
                textEffectsMenu.setVisibility(View.GONE);
                frameMenu.setVisibility(View.GONE);
                textureMenu.setVisibility(View.VISIBLE);
                drawMenu.setVisibility(View.GONE);


            }

        } else if (v.getId() == R.id.imageview_done) {
            textureMenu.setVisibility(View.GONE);
        } else if (v.getId() == R.id.main_text) {
            stickView.setDrawingEnabled(false);
            if (textMenu.getVisibility() == View.VISIBLE) {
                textMenu.setVisibility(View.GONE);
            } else {
                textEffectsMenu.setVisibility(View.GONE);
                textureMenu.setVisibility(View.GONE);
                stickerMenu.setVisibility(View.GONE);
                frameMenu.setVisibility(View.GONE);
                drawMenu.setVisibility(View.GONE);
                openTextDialog();
            }
        } else if (v.getId() == R.id._draw_hand5) {
            stickView.setDrawingEnabled(true);
            stickView.undoDrawing();
        } else if (v.getId() == R.id._draw_hand6) {
            stickView.setDrawingEnabled(true);
            stickView.redoDrawing();
        } else if (v.getId() == R.id._draw_hand7) {
            stickView.setDrawingEnabled(false);
            if (drawMenu.isShown()) {
                drawMenu.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id._draw_hand3) {
            stickView.setDrawingEnabled(true);
            if (drawSizeBar.isShown()) {
                // INVISIBLE rather than GONE keeps the bar's space in the layout, so the other
                // draw buttons stay in place.
                drawSizeBar.setVisibility(View.INVISIBLE);
            } else {
                drawSizeBar.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id._draw_hand4) {
            stickView.setDrawingEnabled(true);
            colorPickMode = false;
            openColorPicker();
        } else if (v.getId() == R.id.imgview_Done1) {
            // Adds the text sticker, then swaps the text entry panel for the text effects panel.
            addTextSticker();
            textMenu.setVisibility(View.INVISIBLE);
            textMenu.startAnimation(AnimationUtils.loadAnimation(
                    getApplicationContext(), R.anim.animation_3));
            textEffectsMenu.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.imgview_Color1) {
            stickView.setDrawingEnabled(false);
            colorPickMode = true;
            openColorPicker();
        } else if (v.getId() == R.id.main_text_done) {
            textEffectsMenu.setVisibility(View.GONE);
        } else if (v.getId() == R.id.main_save) {
            try {
                // Save needs layerCount to exceed the view's layer number. Any exception during
                // capture or save becomes a toast instead of a crash.
                if (layerCount > stickView.getLayerNumber()) {
                    if (captureCanvas() != null) {
                        saveCollage(captureCanvas());
                    } else {
                        Toast.makeText(this,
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

    // ------------------Color Picker -------

    public void openColorPicker() {

        // Starts the picker from the stored color for the current mode. The chosen value goes to
        // ColorPrefListener together with the same preferences.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        int defaultColor = 0xFFF31919;
        int color = defaultColor;
        if (colorPickMode) {
            color = pref.getInt("color_2", defaultColor);
        } else {
            color = pref.getInt("color_1", defaultColor);

        }

        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, color, true,
                new ColorPrefListener(this, pref));
        dialog.show();
    }

    public void onClickBack(View v) {
        // The back arrow in the layout and the system back key both route to hideActivePanel.
        hideActivePanel();
    }

    @Override
    public void onBackPressed() {
        this.hideActivePanel();
    }

    @Override
    protected void onDestroy() {

        try {
            // Removes the temporary folder under external storage. Any failure is ignored so
            // destruction always continues.
            FileDeleter.deleteDirectory(Environment
                    .getExternalStorageDirectory() + "/dcim/"
                    + AppConfig.folderName + "/temp");
        } catch (Exception e) {
        }
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }

        // Dismisses the loading dialog so it is not left attached to a destroyed window.
        if (loadingDialog.isShowing() || loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        // The try makes sure a failure here still reaches super.onPause, which Activity requires.
        try {

            if (fbInterstitial != null) {
                fbInterstitial.destroy();
            }

            if (loadingDialog.isShowing() || loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }


}
