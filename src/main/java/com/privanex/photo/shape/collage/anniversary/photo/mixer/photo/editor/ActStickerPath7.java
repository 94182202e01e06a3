/*
 * Runs the shaped collage editor screen: a frame's slot outlines from FramePathStore are scaled
 * onto the StickerPathView, and gallery images are placed into the slots as photo items. Text,
 * decorative stickers, freehand drawing, textures and frame switching are added on top, and a save
 * button renders the view to a bitmap. mapToScreen computes the shared scaleX and scaleY from the
 * view bounds and background image, so every outline-building loop calls it before converting path
 * points. Dialogs and listeners call back into this activity, and those callbacks pass state
 * through fields such as selectedIndex, touchTarget, selectedSticker and stickerCounter. Gallery,
 * load and save results come back through onActivityResult by request code.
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

/**
 * Activity that owns the collage view and every editing panel; it receives tap, button, item and
 * color callbacks through the four implemented interfaces.
 */
public class ActStickerPath7 extends Activity
        implements View.OnClickListener, DimensionCallback, ItemSelectCallback, ColorSelectListener {

    /**
     * Collage canvas; its bounds and background image are the reference for every coordinate
     * conversion below.
     */
    StickerPathView pathView;
    private LinearLayout editTextPanel, textPanel, filterContainer;
    private TextSticker textSticker;
    TextEditView textInput;
    /**
     * Display density, used in addTextSticker to turn the 35dp text size into pixels.
     */
    private float density;

    /**
     * Display size from getDisplaySize, used as the full drawable span when mapping frame
     * coordinates and for placing text.
     */
    private Point screenSize;
    /**
     * Current text background color; 0 means none, set by onTextBackgroundChanged.
     */
    int backgroundColor;
    private GridView stickerGrid;
    private ImageView emojiButton;

    private ImageView loveButton, flowerButton, comicButton;
    private SeekBar textSeekBar, drawSeekBar;
    private Dialog stickerDialog;

    private static File workDir;
    String lastPath;
    int sequence = 1;
    ProgressDialog progressDialog;

    int pendingCount;
    /**
     * Photo item last tapped in onItemSelected, kept for the options dialog actions.
     */
    StickerItem selectedSticker;
    /**
     * Touch point of the last tapped photo item; replaceStickerInPath tests it against the slot
     * region, so onItemSelected must set it first.
     */
    private TouchInfo touchTarget;

    StickerAdapter stickerAdapter;
    Dialog textDialog;
    ImageView kbButton, typefaceButton, textColorButton, texturesButton, alignButton, textDoneButton;
    GridView fontGrid;
    FontAdapter fontAdapter;
    ColorAdapter textureAdapter;
    GridView colorGrid;
    ColorGridAdapter colorAdapter;
    GridView colorGrid2;
    LinearLayout colorsLayout;
    Context context;
    /**
     * Value of the "type" intent extra, passed on to PatternStripLoader when the frame strip is
     * built.
     */
    private int frameType;
    LoadingDialog loadingDialog;

    Bitmap resultBitmap;
    /**
     * Cleared in onCreate; no other use appears here.
     */
    private ArrayList history = new ArrayList<>();
    /**
     * textColorMode chooses which saved color openColorPicker edits: true for text ("color_2"),
     * false for the drawing pen ("color_1").
     */
    boolean enabled, textColorMode;
    boolean firstRun = true;
    /**
     * When true, a chosen sticker resource is applied to the current item instead of creating a
     * new sticker item.
     */
    boolean stickerMode = false;
    /**
     * Source of slot centers for a frame index; FramePathStore.getPathPoints supplies the matching
     * outlines.
     */
    private FramePathStore frameLayout;
    /**
     * Drawable id masked to the frame shape in maskWithDrawable to build the shadow bitmap.
     */
    int textureRes;
    /**
     * Serves both as a drawable resource id for loadBitmapResource and as the key into
     * FramePathStore; 0 means no frame bitmap is loaded in onCreate.
     */
    private int frameIndex;
    /**
     * One-based slot number set by onDimensionsChanged; addStickerFromPath subtracts one to index
     * the center and outline arrays.
     */
    private int selectedIndex;
    private Bitmap frameBitmap;
    private View frameView, textureView, stickerView, drawHandView;

    /**
     * Holds fifteen entries, the same count as fontPaths.
     */
    String[] sampleTexts = {"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd", "Abcd", "Abcd"};
    /**
     * Asset-relative font file paths; note the mixed ".ttf" and ".TTF" extensions, which must
     * match the asset names exactly.
     */
    String[] fontPaths = {"fonts/fontstar1.ttf", "fonts/fontstar2.ttf", "fonts/fontstar3.TTF", "fonts/fontstar4.ttf",
            "fonts/fontstar5.ttf", "fonts/fontstar6.ttf", "fonts/fontstar7.ttf", "fonts/fontstar8.ttf",
            "fonts/fontstar9.TTF", "fonts/fontstar10.ttf", "fonts/fontstar11.ttf", "fonts/fontstar12.ttf",
            "fonts/fontstar13.ttf", "fonts/fontstar14.TTF", "fonts/fontstar15.ttf"};

    /**
     * Builds a new Random on each call and returns one uniformly chosen element; an empty array
     * makes nextInt(0) throw IllegalArgumentException.
     */
    public static int pickRandom(int[] arr) {
        Random random = new Random();
        return arr[random.nextInt(arr.length)];
    }

    /**
     * Decodes a drawable as RGB_565, which keeps no alpha and uses two bytes per pixel; b chooses
     * whether the decoder scales for display density (frames) or keeps the file's own pixel size
     * (the plus button).
     */
    private Bitmap loadBitmapResource(int resId, boolean b) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (b) {
            options.inScaled = true;
        } else {
            options.inScaled = false;
        }

        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    /**
     * Mirrors a bitmap with a scale matrix: Ubhais flips top to bottom with (1, -1), Aaadis flips
     * left to right with (-1, 1); any other value returns the same bitmap object untouched.
     */
    public static Bitmap flipBitmap(Bitmap src, FlipDirection flipDirection) {
        Matrix matrix = new Matrix();

        if (flipDirection == FlipDirection.Ubhais) {
            matrix.preScale(1.0f, -1.0f); // VERTICAL
        } else if (flipDirection == FlipDirection.Aaadis) {
            matrix.preScale(-1.0f, 1.0f); // HORIZONTAL
        } else {
            return src;
        }

        // createBitmap with the matrix and filtering produces a new bitmap of the same size; the
        // input bitmap is not recycled here.
        src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);

        return src;
    }

    /**
     * Renders a view to an ARGB_8888 bitmap; a view with no measured height is measured and laid
     * out at the origin first, otherwise it is drawn at its current size.
     */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap;
        if (view.getMeasuredHeight() <= 0) {
            // not laid out yet: measure it first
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

    /**
     * Places the image at resourcePath into the slot chosen by selectedIndex, building the slot's
     * outline path in screen pixels and registering a new photo item with the collage view.
     */
    void addStickerFromPath(String resourcePath) {

        float[][] centers = frameLayout.getPositions(frameIndex);
        float[][][] outlines = FramePathStore.getPathPoints(frameIndex);

        Path path = new Path();

        // current index

        float centerX = centers[selectedIndex - 1][0];
        float centerY = centers[selectedIndex - 1][1];
        // A zero-size rectangle at the slot center, still in background-image pixels; mapToScreen
        // converts it below.
        RectF rect = new RectF(centerX - 0, centerY - 0, centerX + 0, centerY + 0);

        // Loads the image bounded by the screen size, so large gallery files are not decoded at
        // full resolution.
        Bitmap bitmap = ImageLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, resourcePath);

        // HERE ADD THE NEW SATCKER WITH THE BITMAP AND CREATED RECTANGLE ...

        RectF screenRect = mapToScreen(screenSize, rect);

        // mapToScreen must run before this loop because it sets scaleX and scaleY; e.g. scaleX 2.0
        // and bounds.left 40 turn an outline x of 100 into 240.
        float[][] frame = outlines[selectedIndex - 1];
        boolean first = true;

        // First point starts the path with moveTo and every later point adds a straight segment;
        // the path is not closed explicitly.
        for (int i = 0; i < frame.length; i++) {

            if (first) {
                first = false;

                path.moveTo(frame[i][0] * scaleX + pathView.bounds.left,
                        frame[i][1] * scaleY + pathView.bounds.top);
            } else {

                path.lineTo(frame[i][0] * scaleX + pathView.bounds.left,
                        frame[i][1] * scaleY + pathView.bounds.top);
            }

        }

        // Photo items are created with setSticker(false), which is how rebuildPaths and
        // onItemSelected tell them apart from decorative stickers.
        StickerItem st = new StickerItem(bitmap, getResources());
        st.setRect(rect);
        st.setSticker(false);
        st.setPath(resourcePath);
        st.setSelected(false);
        pathView.addSticker(st);

        // The slot index is zero-based here, unlike selectedIndex.
        pathView.placeSticker(getBaseContext(), screenRect, path);
        pathView.setSlotIndex(selectedIndex - 1);
        // Post-increment passes the current count and then advances stickerCounter, which the save
        // button compares against the slot count.
        pathView.setStickerNumber(stickerCounter++);
        stickerCounter = stickerCounter++;

    }

    /**
     * Hands the rendered collage to SaveCollageTask8, which runs off the click handler.
     */
    private void saveCollageAsync(Bitmap bmap) {

        new SaveCollageTask8(this, this, bmap).execute();

    }

    /**
     * Replaces a tapped photo item with the image at imagePath in the same slot, reusing its
     * outline path and carrying over its filter.
     */
    void replaceStickerInPath(String imagePath, Path path1, Object item) {

        float[][] centers = frameLayout.getPositions(frameIndex);
        // Unlike addStickerFromPath, this reads the item's own zero-based slot field.
        float centerX = centers[((StickerItem) item).slot][0];
        float centerY = centers[((StickerItem) item).slot][1];
        RectF slotRect = new RectF(centerX - 0, centerY - 0, centerX + 0, centerY + 0);

        Bitmap bitmap = ImageLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, imagePath);

        // HERE ADD THE NEW SATCKER WITH THE BITMAP AND CREATED RECTANGLE ...

        RectF screenRect = mapToScreen(screenSize, slotRect);

        // The region is built from path1 clipped to the path's bounding box, so contains() tests
        // whether the stored touch point lies inside the slot outline.
        Region region = new Region();
        RectF r = new RectF();
        path1.computeBounds(r, true);
        region.setPath(path1, new Region((int) r.left, (int) r.top, (int) r.right, (int) r.bottom));

        for (int i = 0; i < centers.length; i++) {

            // The test does not depend on i; when the touch is inside, the first pass replaces the
            // item and breaks.
            if (region.contains((int) touchTarget.getX(), (int) touchTarget.getY())) {

                // here replace the current item with new image

                StickerItem newItem = new StickerItem(bitmap, getResources());
                newItem.setRect(slotRect);
                // Falls back to the view's filter record for the item when the item carries none,
                // so an applied effect survives the swap.
                StickerFilter f = ((StickerItem) item).getFilter();

                if (f == null) {
                    f = pathView.getFilter(item);

                }
                // The old item is removed from the view's list before the new one is added,
                // keeping one photo per slot.
                pathView.getItems().remove(item);

                newItem.setPath(imagePath);

                newItem.setSticker(false);

                newItem.setSelected(false);

                pathView.addSticker(newItem);
                pathView.setSlotIndex(((StickerItem) item).slot);
                pathView.placeSticker(getBaseContext(), screenRect, path1);

                // The filter is applied only after placement, once the new item is in the view.
                if (f != null) {
                    newItem.setFilter(f);
                }
                break;
            }

        }

    }

    /**
     * Attaches the text watcher and focus listener; textEditor must already be assigned, which
     * onCreate does just before calling this.
     */
    private void setupTextListeners() {
        textEditor.addTextChangedListener(new TextChangeWatcher4(this));
        textEditor.setOnFocusChangeListener(new TextFocusListener6(this));
    }

    /**
     * Hides the soft keyboard using the panel editor's window token.
     */
    final void hideTextKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textEditor.getWindowToken(), 0);
    }

    // HERE POPULATE THE CUSTOM FILTERS FOR HORIZONTAL SCROLL VIEW....
    @SuppressLint("InflateParams")
    private void populateFilters() {
        // Clearing first lets the strip be rebuilt without duplicate rows.
        if (filterContainer != null) {
            filterContainer.removeAllViews();
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < FrameIds.frameIds.length; i++) {

            RelativeLayout lay = (RelativeLayout) inflater.inflate(R.layout.d01525, null);
            lay.setId(i);
            lay.setOnClickListener(new FilterClickListener5(this));

            ImageView imageView = (ImageView) lay.findViewById(R.id.item_imageview2);

            imageView.setImageResource(FrameIds.frameIds[i]);
            filterContainer.addView(lay);

        }

    }

    /**
     * Reads the current display metrics in pixels; onCreate uses getDisplaySize instead for
     * screenSize.
     */
    final Point getScreenSize() {
        final DisplayMetrics displayMetrics = getResources()
                .getDisplayMetrics();

        final int screenWidth = displayMetrics.widthPixels;
        final int screenHeight = displayMetrics.heightPixels;

        return new Point(screenWidth, screenHeight);
    }

    /**
     * Callback when an empty slot is tapped: stores the one-based slot, closes the text and draw
     * panels, stops drawing so the tap is not taken as a stroke, then opens the gallery.
     */
    @Override
    public void onDimensionsChanged(int id, int index) {

        selectedIndex = index;
        editTextPanel.setVisibility(View.GONE);
        drawHandView.setVisibility(View.GONE);
        pathView.setDrawMode(false);
        openGallery();
    }

    /**
     * Request code 100 routes the picked path to GalleryImageTask2 in onActivityResult.
     */
    private void openGallery() {
        Intent openGalleryIntent = new Intent(ActStickerPath7.this, ActGallery.class);
        startActivityForResult(openGalleryIntent, 100);
    }

    /**
     * Re-lays existing photo items onto a newly chosen frame: photos are assigned to the new slots
     * in list order, and only photo items are re-added.
     */
    private void rebuildPaths(int frameIndex) {

        float[][] centers = frameLayout.getPositions(frameIndex);

        // rebuild the path

        float[][][] outlines = FramePathStore.getPathPoints(frameIndex);

        // The copy keeps the items available after clearStickers so they can be re-added one by
        // one.
        ArrayList<Object> arylist = new ArrayList<Object>(pathView.getItems());
        pathView.clearStickers();
        int count = 0;

        for (Object obj : arylist) {

            if (obj instanceof StickerItem) {
                StickerItem newItem = (StickerItem) obj;
                if (newItem.isSticker()) {

                    // Decorative sticker items are not re-added in this loop.
                    continue;

                } else {

                    // Photos beyond the new frame's slot count are not re-added; e.g. four photos
                    // on a three-slot frame fill slots 0 to 2 and the fourth is left out.
                    if (count < outlines.length) {
                        float centerX = centers[count][0];
                        float centerY = centers[count][1];

                        RectF rect = new RectF(centerX - 0, centerY - 0, centerX + 0, centerY + 0);

                        // Mapping the rectangle first refreshes scaleX and scaleY for the new
                        // background before the outline points are converted.
                        rect = mapToScreen(screenSize, rect);

                        Path path = new Path();
                        boolean first = true;
                        float[][] frame = outlines[count];

                        for (int i = 0; i < frame.length; i++) {

                            if (first) {
                                first = false;

                                path.moveTo(frame[i][0] * scaleX + pathView.bounds.left,
                                        frame[i][1] * scaleY + pathView.bounds.top);

                            } else {

                                path.lineTo(frame[i][0] * scaleX + pathView.bounds.left,
                                        frame[i][1] * scaleY + pathView.bounds.top);
                            }

                        }

                        newItem.setRect(rect);
                        newItem.setSelected(false);

                        pathView.addSticker(newItem);

                        pathView.placeSticker(getBaseContext(), rect, path);
                        pathView.setSlotIndex(count);
                        pathView.invalidate();

                        count++;

                    }

                }
            }

        }

    }

    /**
     * Formats a color as uppercase hex; a negative int prints as its unsigned value, so an opaque
     * color keeps its alpha byte: -65536 becomes "#FFFF0000".
     */
    private String toHexColor(int color) {
        return String.format("#%06X", (0xFFFFFFFF & color));
    }

    /**
     * Closes only the first visible panel in the order edit text, draw, texture, sticker, text,
     * frame; the activity's normal back handling runs only when none is shown.
     */
    private void handleBack() {
        pathView.setDrawMode(false);
        pathView.setDrawMode(false);

        if (editTextPanel.isShown()) {
            editTextPanel.setVisibility(View.GONE);
        } else if (drawHandView.isShown()) {
            drawHandView.setVisibility(View.GONE);
        } else if (textureView.isShown()) {
            textureView.setVisibility(View.GONE);
        } else if (stickerView.isShown()) {
            stickerView.setVisibility(View.GONE);
        } else if (textPanel.isShown()) {
            textPanel.setVisibility(View.GONE);
        } else if (frameView.isShown()) {
            frameView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Renders the collage view into a new ARGB_8888 bitmap of its current size; the view must be
     * laid out, as a zero width or height makes createBitmap throw.
     */
    private Bitmap captureCollage() {
        Bitmap bmap = Bitmap.createBitmap(pathView.getWidth(), pathView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmap);
        pathView.draw(canvas);
        return bmap;
    }

    /**
     * Opens the full-screen text styling dialog, sizes its panel to half of
     * ScreenUtils.screenHeight, wires the font, color, texture, align, keyboard and done buttons,
     * and forces the soft keyboard open.
     */
    @SuppressWarnings("deprecation")
    private void showTextDialog() {
        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.d01527);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();

        // All control fields are looked up again each time the dialog opens, so they always refer
        // to the latest dialog instance.
        RelativeLayout layoutParams = (RelativeLayout) textDialog.findViewById(R.id.main_text_relative2);
        layoutParams.getLayoutParams().height = ScreenUtils.screenHeight / 2;

        kbButton = (ImageView) textDialog.findViewById(R.id.main_text_img_kb);
        typefaceButton = (ImageView) textDialog.findViewById(R.id.main_text_img_typeface);
        textColorButton = (ImageView) textDialog.findViewById(R.id.main_text_img_color);
        texturesButton = (ImageView) textDialog.findViewById(R.id.main_text_img_textures);
        alignButton = (ImageView) textDialog.findViewById(R.id.main_text_img_align);
        textDoneButton = (ImageView) textDialog.findViewById(R.id.main_text_img_done);
        textInput = (TextEditView) textDialog.findViewById(R.id.main_text_edittext);
        fontGrid = (GridView) textDialog
                .findViewById(R.id.main_text_gridView);
        colorGrid = (GridView) textDialog
                .findViewById(R.id.main_text_gv_colors);
        colorGrid2 = (GridView) textDialog
                .findViewById(R.id.main_text_colors2);
        colorsLayout = (LinearLayout) textDialog
                .findViewById(R.id.linearColors1);
        textSeekBar = (SeekBar) textDialog.findViewById(R.id.main_text_seekbar);
        textInput.setGravity(Gravity.CENTER);

        textSeekBar.setOnSeekBarChangeListener(new TextAlphaSeekListener(this));
        textDoneButton.setOnClickListener(new TextDoneListener(this));
        texturesButton.setOnClickListener(new TextTextureClickListener(this));
        alignButton.setOnClickListener(new TextAlignClickListener(this));
        textColorButton.setOnClickListener(new TextColorClickListener7(this));
        typefaceButton.setOnClickListener(new TypefaceClickListener3(this));
        kbButton.setOnClickListener(new TextKeyboardClickListener(this));

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Opens the full-screen sticker picker; the adapter is given this activity as callback, so a
     * tap lands in onStickerResourceChosen, and the four category buttons switch the grid
     * contents.
     */
    private void showStickerDialog() {
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.layout.dialog_sticker);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        stickerGrid = (GridView) stickerDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.gridViewSticker);

        // new sticker Add...
        stickerAdapter = new StickerAdapter(this,
                com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.layout.d01127, StickerData.stickers, this);
        stickerGrid.setAdapter(stickerAdapter);

        emojiButton = (ImageView) stickerDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.imgview_sticker_emoji);
        loveButton = (ImageView) stickerDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.imgview_sticker_love);
        flowerButton = (ImageView) stickerDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.imgview_sticker_flower);
        comicButton = (ImageView) stickerDialog.findViewById(com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.R.id.imgview_sticker_comic);
        emojiButton.setOnClickListener(new EmojiStickerClickListener(this));
        loveButton.setOnClickListener(new LoveStickerClickListener(this));
        flowerButton.setOnClickListener(new FlowerStickerClickListener(this));
        comicButton.setOnClickListener(new ComicStickerClickListener(this));
        stickerDialog.show();
    }

    private InterstitialAd interstitialAd;


    com.facebook.ads.InterstitialAd fbInterstitial;

    /**
     * Shows the interstitial when loaded; otherwise it only requests a load, so nothing is shown
     * on that call.
     */
    final void showAdThenAction() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {

            loadInterstitialAd();

        }
    }

    /**
     * Requests a new ad only when none is loaded; interstitialAd must already exist, which
     * onCreate ensures before its first call.
     */
    final void loadInterstitialAd() {
        if (!interstitialAd.isLoaded()) {

            // The request is tagged for child-directed treatment.
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);

        }
    }

    /**
     * Posts DelayedAdRunnable3 two seconds later on a Handler bound to the calling thread's
     * looper.
     */
    final void runDelayed() {
        Handler handler = new Handler();
        handler.postDelayed(new DelayedAdRunnable3(this), 2000);
    }

    /**
     * Sets up ads, working folders, the frame from intent extras, the collage view, panels and
     * text input, then builds the textured shadow and the frame strip; later steps depend on the
     * order shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_7);


        // Any exception during ad setup is swallowed, so the editor still initialises when that
        // part fails.
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Showing AD...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            fbInterstitial = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
            fbInterstitial.loadAd();
            fbInterstitial.setAdListener(new FbInterstitialListener2(this));


            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adView);
            if (ScreenUtils.isNetworkAvailable(getApplicationContext())) {
                com.google.a.a.a.a.a(true, false, this);
            } else {
                // Without a network the ad container is collapsed to zero height.
                adContainer.getLayoutParams().height = 0;
            }

        } catch (Exception e) {

        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new InterstitialListener3(this));

        loadInterstitialAd();
        backgroundColor = 0;
        AppPaths.isEditing = true;
        context = this;
        frameLayout = new FramePathStore();
        workDir = new File(AppPaths.workDirPath);

        if (!workDir.exists()) {
            workDir.mkdirs();
        }

        File tempDir = new File(AppPaths.secondaryDirPath);

        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }

        frameView = findViewById(R.id.main_include_frame);
        frameIndex = 0;

        Bundle tempBundle = getIntent().getExtras();

        if (tempBundle != null) {

            // Both "type" and "frame" are read only when "frame" is present; a missing "type"
            // reads as 0.
            if (tempBundle.containsKey("frame")) {
                frameType = tempBundle.getInt("type");
                frameIndex = tempBundle.getInt("frame");

            }
        }

        pathView = (StickerPathView) findViewById(R.id.main_stickpath);
        pathView.setOnTapListener(this);
        pathView.setOnButtonClickListener(this);

        // The pen color is restored from preference "color_1", the key openColorPicker edits when
        // textColorMode is false.
        int color = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("color_1", -845543);

        pathView.setDrawColor(color);

        drawSeekBar = (SeekBar) findViewById(R.id.seekbar_draw_hand);
        // The pen width seek bar runs from 0 to 50 and starts at 10.
        drawSeekBar.setMax(50);
        drawSeekBar.setProgress(10);
        drawSeekBar.setOnSeekBarChangeListener(new DrawSeekBarListener(this));

        textureView = findViewById(R.id.main_include_texture);
        stickerView = (View) findViewById(R.id.main_include_sticker);

        textPanel = (LinearLayout) findViewById(R.id.main_include_text2);

        filterContainer = (LinearLayout) findViewById(R.id.linear_filter);
        populateFilters();

        textureView.setVisibility(View.GONE);

        drawHandView = findViewById(R.id.linear_draw_hand2);

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        screenSize = getDisplaySize(display); // jsut get the current screen size..

        Bitmap plusBitmap = loadBitmapResource(R.drawable.image_button_plus, false);

        // With frameIndex 0 no frame bitmap is decoded here; otherwise frameIndex is used as the
        // drawable id.
        if (frameIndex != 0) {
            frameBitmap = loadBitmapResource(frameIndex, true);
            pathView.setFrameBitmap(frameBitmap);
            pathView.invalidate();
        }

		/* Handling text panel components..... */

        textEditor = (EditText) findViewById(R.id.mainEditText1);
        setupTextListeners();
        history.clear();
        editTextPanel = (LinearLayout) findViewById(R.id.linear_edittext);
        editTextPanel.setVisibility(View.INVISIBLE);

        // setup comes before maskWithDrawable below, which reads pathView.getImage().
        pathView.setup(frameIndex, plusBitmap, screenSize);

        // initialze the density

        density = getResources().getDisplayMetrics().density;

        // The texture is picked at random from the same array that supplies the filter thumbnails,
        // with image_text_4 replaced by image_texture_1.
        int textureImage = pickRandom(FrameIds.frameIds);

        if (textureImage == R.drawable.image_text_4) {
            textureImage = R.drawable.image_texture_1;

        }

        textureRes = textureImage;
        pathView.setShadowBitmap(createShadow(maskWithDrawable(textureRes)));
        pathView.invalidate();

        PatternStripLoader.populateStrip(
                this,
                (LinearLayout) findViewById(R.id.linear_frame),
                this, frameType);

    }

    /**
     * Deletes the temp folder under external storage on teardown, ignoring any failure, then
     * releases the second interstitial and the progress dialog.
     */
    @Override
    protected void onDestroy() {

        {
            try {
                FileDeleter.deleteDirectory(
                        Environment.getExternalStorageDirectory()
                                + "/dcim/"
                                + AppConfig.folderName
                                + "/temp");
            } catch (Exception e) {
            }
        }

        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }

        if (progressDialog.isShowing() || progressDialog != null) {
            progressDialog.dismiss();
        }

        super.onDestroy();
    }

    /**
     * Releases the second interstitial and dismisses the progress dialog whenever the screen
     * pauses, ignoring any exception.
     */
    @Override
    protected void onPause() {
        try {
            if (fbInterstitial != null) {
                fbInterstitial.destroy();
            }

            if (progressDialog.isShowing() || progressDialog != null) {
                progressDialog.dismiss();
            }

        } catch (Exception e) {

        }

        super.onPause();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Dispatches every button by view id; each panel button hides its panel when visible, or else
     * hides the other panels and shows its own, most with the slide-up animation_1.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_draw) {

            if (drawHandView.isShown()) {

                pathView.setDrawMode(false);
                drawHandView.setVisibility(View.GONE);

            } else {
                /* in this mode sticked item should be disabled */
                pathView.setDrawMode(true);
                editTextPanel.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
                frameView.setVisibility(View.GONE);
                drawHandView.setVisibility(View.VISIBLE);
                Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.animation_1);
                drawHandView.startAnimation(slideUp);
            }

        } else if (v.getId() == R.id.main_sticker) {
            pathView.setDrawMode(false);

            if (stickerView.getVisibility() == View.VISIBLE) {
                stickerView.setVisibility(View.GONE);
            } else {

                editTextPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                drawHandView.setVisibility(View.GONE);
                frameView.setVisibility(View.GONE);
                showStickerDialog();

            }

        } else if (v.getId() == R.id.imageview_stickers) {

            stickerView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.main_frame) {

            pathView.setDrawMode(false);

            if (frameView.getVisibility() == View.VISIBLE) {
                frameView.setVisibility(View.GONE);

            } else {
                editTextPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                drawHandView.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                frameView.setVisibility(View.VISIBLE);
                Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.animation_1);
                frameView.startAnimation(slideUp);

            }

        } else if (v.getId() == R.id.main_texture) {

            pathView.setDrawMode(false);

            if (textureView.getVisibility() == View.VISIBLE) {
                textureView.setVisibility(View.GONE);
            } else {
                Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.animation_1);
                textureView.startAnimation(slideUp);
                editTextPanel.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
                frameView.setVisibility(View.GONE);
                textureView.setVisibility(View.VISIBLE);
                drawHandView.setVisibility(View.GONE);
            }

        } else if (v.getId() == R.id.imageview_done) {

            textureView.setVisibility(View.GONE);

        } else if (v.getId() == R.id.main_text) {

            pathView.setDrawMode(false);

            if (editTextPanel.getVisibility() == View.VISIBLE) {
                editTextPanel.setVisibility(View.GONE);
            } else {

                textPanel.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                frameView.setVisibility(View.GONE);
                drawHandView.setVisibility(View.GONE);
                showTextDialog();
            }

        } else if (v.getId() == R.id._draw_hand5) {

            pathView.setDrawMode(true);
            pathView.undoDraw();

        } else if (v.getId() == R.id._draw_hand6) {

            pathView.setDrawMode(true);
            pathView.redoDraw();

        } else if (v.getId() == R.id._draw_hand7) {

            pathView.setDrawMode(false);
            if (drawHandView.isShown()) {
                drawHandView.setVisibility(View.GONE);

            }

        } else if (v.getId() == R.id._draw_hand3) {

            pathView.setDrawMode(true);
            if (drawSeekBar.isShown()) {
                drawSeekBar.setVisibility(View.INVISIBLE);

            } else {
                drawSeekBar.setVisibility(View.VISIBLE);
            }

        } else if (v.getId() == R.id._draw_hand4) {

            pathView.setDrawMode(true);
            textColorMode = false;
            openColorPicker();

        } else if (v.getId() == R.id.imgview_Done1) {

            addTextSticker(); //added sticker...
            editTextPanel.setVisibility(View.INVISIBLE);
            Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.animation_3);
            editTextPanel.startAnimation(slideUp);
            textPanel.setVisibility(View.VISIBLE);

        } else if (v.getId() == R.id.imgview_Color1) {

            pathView.setDrawMode(false);
            textColorMode = true;
            openColorPicker();

        } else if (v.getId() == R.id.main_text_done) {

            textPanel.setVisibility(View.GONE);

        } else if (v.getId() == R.id.main_save) {
            try {

                if (stickerCounter > pathView.getSlotCount()) {

                    // The first capture is only checked for null; a second capture is the one
                    // passed to the save task.
                    if (captureCollage() != null) {

                        saveCollageAsync(captureCollage());

                    } else {

                        Toast.makeText(this, "Something Wrong Please Try Again !!!",
                                Toast.LENGTH_LONG).show();

                    }

                } else {

                    Toast.makeText(this, "Please Add photo and create collage !!!",
                            Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Entry point for a back button declared in the layout; it behaves like the system back key.
     */
    public void onClickBack(View view) {

        handleBack();
    }

    /**
     * Routes results by request code: 100 and 105 load an image path on background tasks, 101 runs
     * SavePathTask on the returned save path, and 200 reads the "bitmapchanged" flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean bitmapChanged = true;
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case 100:
                    if (resultCode == RESULT_OK
                            && null != data) {
                        if (data.getStringExtra("path") != null) {
                            GalleryImageTask2 task = new GalleryImageTask2(this);

                            task.execute(data.getStringExtra("path"));
                        }
                    }
                    break;

                case 105:

                    if (resultCode == RESULT_OK
                            && data != null) {

                        String path = data.getStringExtra("path");
                        if (path != null) {
                            LoadImageTask task = new LoadImageTask(this, path);
                            task.execute(path);
                        }
                    }
                    break;

                case 200:

                    if (data != null) {
                        Bundle tempBundle = data.getExtras();

                        if (tempBundle != null) {
                            bitmapChanged = tempBundle.getBoolean("bitmapchanged");
                        }
                    }
                    break;
                case 101:

                    // A missing extras bundle throws here and is caught, so a result without
                    // "savepath" is ignored.
                    try {
                        Bundle tempBundle = data.getExtras();
                        final String path = tempBundle.getString("savepath");


                        if (path != null) {
                            SavePathTask task = new SavePathTask(this, path);
                            task.execute(path);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                default:
                    break;
            }

        } else {

            // Any non-OK result marks this activity's own result as canceled for its caller.
            setResult(RESULT_CANCELED);
        }

    }

    /**
     * Static variant that hides the keyboard for any view's window token.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Fills a Point with the display size, falling back to the older getWidth and getHeight when
     * getSize does not exist on the running platform.
     */
    @Deprecated
    @SuppressLint("NewApi")
    private static Point getDisplaySize(final Display display) {
        final Point point = new Point();
        try {
            display.getSize(point);
        } catch (NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    /**
     * obj.toString() must be an asset-relative font path; createFromAsset throws when the asset is
     * missing, and a new Typeface is built on every selection.
     */
    @Override
    public void onFontSelected(Object obj) {
        // Here apply the currenty selected text for the font ...
        Typeface typeFace = Typeface.createFromAsset(getAssets(),
                obj.toString());

        textInput.setTypeface(typeFace);

    }

    /**
     * Decides the action for a tapped item: anything that is not a photo item gets a remove
     * confirmation popup, while a photo item gets the filter, replace, flip and cancel options.
     */
    @Override
    public void onItemSelected(Object item, TouchInfo info, int type) {

        if (item != null) {

            if (!(item instanceof StickerItem) || ((StickerItem) item).isSticker()) {

                Dialog choosePopup = new Dialog(this);
                choosePopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
                choosePopup.setContentView(R.layout.d01284);
                choosePopup.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Removal can only be confirmed or declined with the buttons, not dismissed by
                // touching outside.
                choosePopup.setCanceledOnTouchOutside(false);
                Button dialogYesBtn = (Button) choosePopup
                        .findViewById(R.id.dialogYes);
                Button dialogNoBtn = (Button) choosePopup
                        .findViewById(R.id.dialogNo);

                dialogYesBtn.setOnClickListener(new RemoveStickerListener(this, item, choosePopup));

                dialogNoBtn.setOnClickListener(new DialogNoListener(this, choosePopup));
                choosePopup.show();

            } else {

                // only from the under the sticker items ...
                selectedSticker = (StickerItem) item;
                this.touchTarget = info;
                Dialog dialogStickerOptions = new Dialog(this);
                dialogStickerOptions.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogStickerOptions.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialogStickerOptions.setContentView(R.layout.d01925);
                dialogStickerOptions.setCancelable(false);
                dialogStickerOptions.show();

                LinearLayout applyImageEffectLayout = (LinearLayout) dialogStickerOptions
                        .findViewById(R.id.double_filter);
                LinearLayout btn_replace_image = (LinearLayout) dialogStickerOptions
                        .findViewById(R.id.double_replace_image);

                LinearLayout btn_cancel = (LinearLayout) dialogStickerOptions
                        .findViewById(R.id.double_btn_cancel);

                btn_cancel.setOnClickListener(new DialogNoListener(this, dialogStickerOptions));

                LinearLayout btn_flip_image = (LinearLayout) dialogStickerOptions
                        .findViewById(R.id.double_flip_image);
                btn_flip_image.setOnClickListener(new FlipStickerListener(this, dialogStickerOptions, item));

                applyImageEffectLayout
                        .setOnClickListener(new ItemFilterClickListener(this, dialogStickerOptions, item));

                btn_replace_image
                        .setOnClickListener(new ReplaceImageClickListener(this, dialogStickerOptions));
            }

        }

    }

    /**
     * Writes bmp as a PNG named AppConstants.fileName under DCIM/<app name>, creating the folder
     * when absent, then asks the media scanner to index it; returns false on any file or write
     * error.
     */
    public boolean saveBitmapToDcim(String names, int quality, Bitmap bmp) {
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        String path = extStorageDirectory + "/DCIM/"
                + this.getApplicationContext().getResources().getString(R.string.app_name) + "/";
        boolean fresult = true;
        try {
            File pathFile = new File(path);
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();

            // The scan intent is prepared before writing but sent only after the stream is closed,
            // so the scanner sees the finished file.
            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            File f = new File(path, AppConstants.fileName + ".png");
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);

            // Saving again replaces the previous file of the same name, since the output stream
            // truncates it.
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }
            this.sendBroadcast(mediaScanIntent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            fresult = false;
        } catch (IOException e) {
            e.printStackTrace();
            fresult = false;
        }

        return fresult;
    }

    /**
     * Builds a solid-color bitmap the size of the collage background and clears every pixel where
     * the background pixel is exactly 0, giving the color in the frame's shape.
     */
    protected Bitmap createColoredMask(int color) {
        Bitmap mask = pathView.getImage();

        // this bitmap should be of the same dimension as the loaded img
        Rect rect = new Rect(0, 0, mask.getWidth(), mask.getHeight());
        Bitmap b = null;

        b = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(b);
        c.drawColor(color);

        // Two int arrays of width times height are held at once; a 500 by 500 image needs 250,000
        // ints in each.
        int[] mapSrcColor = new int[rect.width() * rect.height()];
        int[] mapDestColor = new int[rect.width() * rect.height()];

        mask.getPixels(mapSrcColor, 0, rect.width(), 0, 0, rect.width(),
                rect.height());
        b.getPixels(mapDestColor, 0, rect.width(), 0, 0, rect.width(),
                rect.height());

        // this puts the alpha mask data in the destination image
        for (int i = 0; i < mapSrcColor.length; i++) {
            // Only fully zero pixels are cleared; a transparent pixel with any color bits set
            // keeps the fill.
            if (mapSrcColor[i] == 0) {
                mapDestColor[i] = 0;
            }
        }

        b.setPixels(mapDestColor, 0, rect.width(), 0, 0, rect.width(),
                rect.height());

        return b;
    }

    /**
     * Like createColoredMask but fills with the drawable res stretched over the background size;
     * res must be a bitmap drawable or the cast throws ClassCastException.
     */
    protected Bitmap maskWithDrawable(int res) {
        Bitmap mask = pathView.getImage();

        // this bitmap should be of the same dimension as the loaded img
        Rect rect = new Rect(0, 0, mask.getWidth(), mask.getHeight());
        Bitmap b = null;
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(res);
        b = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        drawable.setBounds(rect);
        drawable.draw(c);
        int[] mapSrcColor = new int[rect.width() * rect.height()];
        int[] mapDestColor = new int[rect.width() * rect.height()];

        mask.getPixels(mapSrcColor, 0, rect.width(), 0, 0, rect.width(),
                rect.height());
        b.getPixels(mapDestColor, 0, rect.width(), 0, 0, rect.width(),
                rect.height());

        // this puts the alpha mask data in the destination image
        for (int i = 0; i < mapSrcColor.length; i++) {
            if (mapSrcColor[i] == 0) {
                mapDestColor[i] = 0;
            }
        }

        b.setPixels(mapDestColor, 0, rect.width(), 0, 0, rect.width(),
                rect.height());

        return b;

    }

    /**
     * Draws a black solid-blurred silhouette of the image's alpha behind the image itself, giving
     * it an outline shadow; the result keeps the input size, so any glow past the edges is
     * clipped.
     */
    public Bitmap createShadow(Bitmap imageBitmap) {
        Bitmap creteShadowBitmap = Bitmap.createBitmap(
                imageBitmap.getWidth(),
                imageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c2 = new Canvas(creteShadowBitmap);
        c2.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint p2 = new Paint();
        // SOLID blur with radius 15 spreads the shape outward while keeping its interior opaque.
        p2.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
        int[] outsets = new int[2];
        // extractAlpha returns the blurred alpha larger than the source, and outsets gives the
        // offset needed to line it up with the original.
        Bitmap alphaBitmap = imageBitmap.extractAlpha(p2, outsets);
        Paint p3 = new Paint();
        p3.setColor(Color.BLACK);
        c2.drawBitmap(alphaBitmap, outsets[0], outsets[1], p3);
        alphaBitmap.recycle();
        c2.drawBitmap(imageBitmap, 0, 0, null);
        return creteShadowBitmap;
    }

    /**
     * Pixels on screen per background-image pixel, written only by mapToScreen and read by the
     * outline-building loops.
     */
    private float scaleX, scaleY;

    /**
     * Converts a rectangle in background-image pixels to screen pixels, dividing the screen size
     * minus the view margin on both sides by the image size; e.g. screen width 1080, bounds.left
     * 40 and image width 500 give (1080 - 80) / 500 = 2.0, so left 100 maps to 240.
     */
    public RectF mapToScreen(Point screenSize, RectF rect) {

        RectF r2 = new RectF();

        Bitmap background = pathView.getImage();

        float topMarginX = pathView.bounds.left;
        float topMarginY = pathView.bounds.top;

        float totalHeight = screenSize.y; // max height is the y screen size
        float totalWidth = screenSize.x; // max width is the x screen size

        float heightView = (float) (background.getHeight() / 1);
        float widthView = (float) (background.getWidth() / 1);

        // The available span is cut to an int before dividing, so any fractional pixel of margin
        // is dropped.
        totalHeight = (int) (totalHeight - 2 * topMarginY) * 1.0f / heightView * 1.0f;
        totalWidth = (int) (totalWidth - 2 * topMarginX) * 1.0f / widthView * 1.0f;

        scaleX = totalWidth;
        scaleY = totalHeight;

        float f11, f22, f33, f44;
        f11 = rect.left * totalWidth + topMarginX;
        f22 = rect.top * totalHeight + topMarginY;
        f33 = rect.right * totalWidth + topMarginX;
        f44 = rect.bottom * totalHeight + topMarginY;

        r2.set(f11, f22, f33, f44);

        return r2;
    }

    /**
     * Starts at 1 and grows per photo added; the save check relies on that offset.
     */
    private int stickerCounter = 1;
    private String fontName;

    /**
     * Adds the panel editor's text as a selected, deletable text sticker near the screen center,
     * using the saved "color_2" color and a 35dp size.
     */
    public void addTextSticker() {
        String text = textEditor.getText().toString();

        pathView.setDrawMode(false);

        // Empty text shows a toast and adds nothing.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }

        int x = screenSize.x / 2;
        int y = screenSize.y / 2;

        Resources resources = getResources();
        final int defaultColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", -845543);
        int textSize = (int) (35.0f * density);


        textSticker = new TextSticker(text, fontName, textSize, defaultColor, toHexColor(defaultColor), resources, getBaseContext());
        textSticker.setSelected(true);
        textSticker.setDeletable(true);
        pathView.addText(textSticker);
        // For a 1080 by 1920 screen at density 3, textSize is 105 and the rectangle is left 330,
        // top 910, right 640, bottom 960; no outline path is given for text.
        pathView.placeSticker(
                this,
                new RectF(x - textSize * 2, y - 50, x + 100, y), null);
        pathView.invalidate();
    }

    /**
     * Adapter callback for a chosen sticker drawable: either applies it to the current item or
     * adds a new unlocked sticker sized against the collage background and closes the picker.
     */
    @Override
    public void onStickerResourceChosen(int resId) {
        if (stickerMode) {
            pathView.applyResource(resId);
        } else {
            StickerItem item = new StickerItem(BitmapFactory.decodeResource(getResources(), resId), getResources());
            pathView.addSticker(item);
            item.setLocked(false);
            item.setSticker(true);
            int[] size = {pathView.getImage().getWidth(), pathView.getImage().getHeight()};
            pathView.placeNewSticker(this, true, size);
            if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();
            }
        }
        pathView.invalidate();
    }

    /**
     * Frame strip callback: for a different index it swaps the frame bitmap, rebuilds the shadow
     * from the new image, then re-lays photos into the new slots; the order matters because both
     * later steps read the new background.
     */
    @Override
    public void onItemSelected(int index) {
        if (frameIndex != index) {
            frameIndex = index;
            pathView.setFrame(loadBitmapResource(frameIndex, true), frameIndex);
            pathView.setShadowBitmap(createShadow(maskWithDrawable(textureRes)));
            rebuildPaths(frameIndex);
            pathView.invalidate();
        }
        // The frame panel closes even when the same frame is tapped again.
        frameView.setVisibility(View.GONE);
    }

    /**
     * One particular color value from the grid opens a full picker starting at red instead of
     * being applied; every other value colors the dialog text directly.
     */
    @Override
    public void onTextColorChanged(int color) {
        if (Color.parseColor("#123123") == color) {
            new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true, new TextColorPickListener(this)).show();
        } else {
            textInput.setTextColor(color);
        }
    }

    /**
     * One particular value opens the picker, another clears the background to transparent (0), and
     * any other color is stored in backgroundColor and applied; the seek bar is then reset to 255.
     */
    @Override
    public void onTextBackgroundChanged(int color) {
        if (Color.parseColor("#f2f1f0") == color) {
            new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true, new TextBackgroundPickListener(this)).show();
        } else if (Color.parseColor("#123123") == color) {
            backgroundColor = 0;
            textInput.setBackgroundColor(0);
        } else {
            backgroundColor = color;
            textInput.setBackgroundColor(color);
        }
        textSeekBar.setProgress(255);
    }

    /**
     * The panel's text field; addTextSticker reads this one, not textInput in the text dialog.
     */
    private EditText textEditor;

    /**
     * Opens the color picker seeded with the saved text color ("color_2") or pen color ("color_1")
     * according to textColorMode, and hands the preferences to the result listener.
     */
    public void openColorPicker() {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        int color;
        if (textColorMode) {
            color = sp.getInt("color_2", -845543);
        } else {
            color = sp.getInt("color_1", -845543);
        }

        new yuku.ambilwarna.AmbilWarnaDialog(this, color, true, new ColorPickListener2(this, sp)).show();
    }

}
