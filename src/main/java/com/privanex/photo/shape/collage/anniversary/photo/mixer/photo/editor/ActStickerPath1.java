/*
 * Runs a photo collage editor in which a StickerPathView shows a frame bitmap whose slots are
 * polygons read from FramePathStore, and the user fills slots with gallery photos and adds
 * stickers, text and freehand drawing. Tapping a slot reaches onDimensionsChanged, which records
 * the slot and opens a gallery activity; its result is handed to a background task, and addSticker
 * and replaceSticker build the photo item and clip it to the slot path. The fields scaleX and
 * scaleY are written only by mapRect and then read while the slot paths are built, so each
 * path-building method calls mapRect before its loop. Choosing a new frame in onItemSelected(int)
 * swaps the bitmap, rebuilds the textured shadow and moves the existing photos into the new slots
 * through reapplyFrame. onClick keeps the draw, text, texture, sticker and frame panels mutually
 * exclusive, and saving draws the view into a bitmap that SaveBitmapTask writes.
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

public class ActStickerPath1 extends Activity implements
        View.OnClickListener, DimensionCallback, ItemSelectCallback,
        ColorSelectListener {

    /**
     * Drawable id of the texture that maskBitmapByResource stretches over the frame; onCreate
     * picks it at random and onItemSelected(int) reuses it for each new frame.
     */
    int textureId;

    /**
     * Touch data kept by the last photo tap in onItemSelected; replaceSticker replaces the photo
     * only if this point lies inside the slot path.
     */
    private TouchInfo touchTarget;

    /**
     * Display size from getScreenSize; it bounds decoded photos and is the target area in mapRect,
     * so it must be set before any photo or text is placed.
     */
    private Point screenSize;

    /**
     * Frame-to-view scale factor, written as a side effect of mapRect and multiplied into every
     * slot path point.
     */
    private float scaleX;

    /**
     * Vertical counterpart of scaleX, also written only by mapRect.
     */
    private float scaleY;

    private Bitmap frameBitmap;

    /**
     * Display density; applyTextSticker multiplies its base text size of 35 by it.
     */
    private float density;

    /**
     * Current frame, used both as a drawable resource id for loadBitmap and as the key for
     * FramePathStore lookups; 0 means the intent named no frame, and onCreate then loads no frame
     * bitmap.
     */
    private int frameIndex;

    int mode;
    StickerAdapter stickerAdapter;
    StickerPathView stickerView;
    Context appContext;
    Bitmap photoBitmap;
    String currentPath;
    boolean hasChanged;
    /**
     * When true, onStickerResourceChosen sets the picked resource as the view's texture instead of
     * adding a sticker.
     */
    boolean drawOnly;
    /**
     * Chooses the preference key read by openColorPicker: true reads "color_2", which
     * applyTextSticker also uses, and false reads "color_1", the drawing color read in onCreate.
     */
    boolean secondColor;
    private TextSticker textSticker;
    StickerItem selectedItem;
    int textBgColor;
    /**
     * Starts at 1 and grows by one per addSticker, supplying item ids; the save button compares it
     * with the view's item count.
     */
    private int stickerCounter;
    /**
     * Slot picked in onDimensionsChanged; addSticker subtracts one from it, so it is expected to
     * count from 1.
     */
    private int selectedIndex;
    int nextId;
    private View frameLayout;
    private View textureLayout;
    private View drawLayout;
    private View stickerLayout;
    /**
     * Source of slot positions via getPositions and of slot outlines via the static getPathPoints,
     * both keyed by frame.
     */
    private FramePathStore frameModel;
    private static File photoDir;
    boolean useCache;
    com.facebook.ads.InterstitialAd audienceAd;
    ProgressDialog adProgressDialog;
    private Dialog stickerDialog;
    private GridView stickerGrid;
    private ImageView stickerEmojiView;
    private ImageView stickerLoveView;
    private ImageView stickerFlowerView;
    private ImageView stickerComicView;
    private EditText textInput;
    private LinearLayout textLayout;
    private LinearLayout filterContainer;
    private LinearLayout textEditLayout;
    GridView fontGrid;
    GridView colorGrid;
    GridView colorGrid2;
    FontAdapter fontAdapter;
    ColorGridAdapter colorAdapter2;
    ColorAdapter colorAdapter;
    LinearLayout colorsLayout;
    TextEditView textEditText;
    private String fontName;
    private int collageType;
    private InterstitialAd interstitialAd;
    
    Dialog textDialog;
    ImageView kbButton;
    ImageView typefaceButton;
    ImageView colorButton;
    ImageView texturesButton;
    ImageView alignButton;
    ImageView doneButton;
    
    private SeekBar drawSizeBar;
    private SeekBar textSizeBar;
    LoadingDialog loadingDialog;
    /**
     * Cleared in onCreate.
     */
    private ArrayList pendingItems;
    /**
     * Preview texts for the font grid, one per entry of fontPaths; both arrays hold 15 entries in
     * the same order.
     */
    String[] fontLabels;
    String[] fontPaths;

    /**
     * Returns a uniformly chosen element; an empty array makes Random.nextInt(0) throw
     * IllegalArgumentException.
     */
    public static int pickRandom(int[] arr) {
        return arr[new Random().nextInt(arr.length)];
    }

    public ActStickerPath1() {
        // Only sets field defaults; views, screen size and the frame model are set up later in
        // onCreate.
        super();
    
        nextId = 1;

        drawOnly = false;

        useCache = true;

        pendingItems = new ArrayList();

        stickerCounter = 1;

        fontLabels = new String[] { 
            "Abcd", 
            "Abcd", 
            "Abcd", 
            "Abcd",
            "Abcd", 
            "Abcd", 
            "Abcd", 
            "Abcd", 
            "Abcd", 
            "Abcd", 
            "Abcd", 
            "Abcd", 
            "Abcd", 
            "Abcd", 
            "Abcd" };
        
        fontPaths = new String[] { 
            "fonts/fontstar1.ttf", 
            "fonts/fontstar2.ttf", 
            "fonts/fontstar3.TTF", 
            "fonts/fontstar4.ttf", 
            "fonts/fontstar5.ttf", 
            "fonts/fontstar6.ttf", 
            "fonts/fontstar7.ttf", 
            "fonts/fontstar8.ttf", 
            "fonts/fontstar9.TTF", 
            "fonts/fontstar10.ttf", 
            "fonts/fontstar11.ttf",
            "fonts/fontstar12.ttf", 
            "fonts/fontstar13.ttf", 
            "fonts/fontstar14.TTF", 
            "fonts/fontstar15.ttf" };

    }

    /**
     * Decodes a drawable as RGB_565, which has no alpha channel and uses two bytes per pixel;
     * inScaled true lets the decoder scale by screen density, false keeps the resource's pixel
     * size.
     */
    private Bitmap loadBitmap(int resId, boolean isAutoScaling) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        if (isAutoScaling) {
            options.inScaled = true;
        } else {
            options.inScaled = false;
        }

        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    /**
     * Ubhais mirrors top to bottom by scaling y by -1, Aaadis mirrors left to right by scaling x
     * by -1, and any other direction returns the source bitmap itself without copying.
     */
    public static Bitmap flipBitmap(Bitmap src, FlipDirection type) {
        Matrix matrix = new Matrix();

        if (type == FlipDirection.Ubhais) {
            matrix.preScale(1.0f, -1.0f);
        } else {
            if (type != FlipDirection.Aaadis) {
                return src;
            }

            matrix.preScale(-1.0f, 1.0f);
        }

        // createBitmap applies the matrix and returns a new bitmap of the same size with filtering
        // on; the source bitmap is left as it was.
        src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
                matrix, true);
        return src;
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap; a view not yet measured is measured and laid out
     * at the origin first, while a laid-out view is drawn at its current size.
     */
    public static Bitmap captureView(View v) {
        Bitmap b;

        if (v.getMeasuredHeight() <= 0) {
            v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            b = Bitmap.createBitmap(v.getMeasuredWidth(),
                    v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(b);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(c);

        } else {
            b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(b);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(c);
        }

        return b;
    }

    /**
     * Reads the display size, falling back to the older getWidth and getHeight when
     * Display.getSize is missing on the running platform.
     */
    @SuppressLint("NewApi")
    @Deprecated
    private static Point getScreenSize(Display display) {
        Point size = new Point();

        try {
            display.getSize(size);
        } catch (NoSuchMethodError e) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }

        return size;
    }

    /**
     * Closes the soft keyboard attached to the window that holds the given view.
     */
    public static void hideKeyboardFor(Context context, View view) {
        ((InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Puts the photo at imagePath into slot selectedIndex of the current frame: it builds the slot
     * outline in view pixels, adds a photo item, places it with the mapped slot rectangle and
     * outline, then selects the slot and gives it a new id.
     */
    void addSticker(String imagePath) {
        float[][] coords = frameModel.getPositions(frameIndex);
        float[][][] paths = FramePathStore.getPathPoints(frameIndex);
        Path path = new Path();
        // selectedIndex counts from 1 while the position rows count from 0, so slot 1 reads row 0.
        float x = coords[selectedIndex - 1][0];
        float y = coords[selectedIndex - 1][1];
        // The zero offsets give a zero-size rectangle at the slot's stored position; the visible
        // shape of the photo comes from the path, not from this rectangle.
        RectF newRect = new RectF(x - 0.0f, y - 0.0f, x + 0.0f,
                y + 0.0f);
        // Decodes the photo bounded by the screen size so a large camera image is not loaded at
        // full resolution.
        Bitmap bitmap = ImageLoader.loadBitmap(this, screenSize.x, screenSize.y, true,
                null, imagePath);

        // Must run before the loop below, because it sets the scaleX and scaleY the loop
        // multiplies by.
        RectF mappedRect = mapRect(screenSize, newRect);
        boolean isMove = true;

        // the first point of the frame slot starts the path, the rest extend it
        for (int i = 0; i < paths[(selectedIndex - 1)].length; ++i) {
            if (isMove) {
                isMove = false;
                // Each frame-image point becomes a view point, e.g. x 100 with scaleX 1.5 and
                // bounds.left 20 lands at 100 * 1.5 + 20 = 170.
                path.moveTo(paths[(selectedIndex - 1)][i][0] * scaleX
                        + stickerView.bounds.left,
                        paths[(selectedIndex - 1)][i][1] * scaleY
                                + stickerView.bounds.top);
            } else {
                path.lineTo(paths[(selectedIndex - 1)][i][0] * scaleX
                        + stickerView.bounds.left,
                        paths[(selectedIndex - 1)][i][1] * scaleY
                                + stickerView.bounds.top);
            }
        }

        // setSticker(false) marks this as a slot photo; onItemSelected and reapplyFrame handle
        // photo items and sticker items differently.
        StickerItem item = new StickerItem(bitmap, getResources());
        item.setBounds(newRect);
        item.setSticker(false);
        item.setSource(imagePath);
        item.setSelected(false);

        // The item is added to the view before placeItem receives the slot rectangle and outline.
        stickerView.addItem(item);

        stickerView.placeItem(getBaseContext(), mappedRect, path);

        // Selection uses the zero-based slot index.
        stickerView.selectItem(selectedIndex - 1);
        
        // Hands out the current counter as the id and then increments it.
        stickerView.setItemId(stickerCounter++);

        stickerCounter = stickerCounter++;
    }

    /**
     * Replaces the photo in target's slot with the one at imagePath, but only when the last touch
     * point lies inside the slot path; target must be a StickerItem, and its slot field is used as
     * a zero-based row index.
     */
    void replaceSticker(String imagePath, Path path, Object target) {
        float[][] coords = frameModel.getPositions(frameIndex);
        float x = coords[((StickerItem) target).slot][0];
        float y = coords[((StickerItem) target).slot][1];
        RectF newRect = new RectF(x - 0.0f, y - 0.0f, x + 0.0f,
                y + 0.0f);
        Bitmap bitmap = ImageLoader.loadBitmap(this, screenSize.x, screenSize.y, true,
                null, imagePath);
        RectF mappedRect = mapRect(screenSize, newRect);
        // The region is the path intersected with the path's own bounds, truncated to whole
        // pixels, so contains tests the exact polygon rather than its rectangle.
        Region region = new Region();
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        region.setPath(path, new Region((int) rect.left, (int) rect.top,
                (int) rect.right, (int) rect.bottom));

        int i = 0;
        while (i < coords.length) {
            // The test does not depend on i, so the replacement happens at most once, on the first
            // pass, and when the touch misses the slot the loop ends with nothing changed.
            if (!region.contains((int) this.touchTarget.getX(),
                    (int) this.touchTarget.getY())) {
                ++i;
                continue;
            }

            StickerItem item = new StickerItem(bitmap,
                    getResources());
            item.setBounds(newRect);
            // The old photo's filter is taken from the item, or looked up in the view when the
            // item has none, so the new photo can keep it.
            StickerFilter filter = ((StickerItem) target).getFilter();

            if (filter == null) {
                filter = stickerView.findFilter(target);
            }

            // The old item is removed before the new one is added, leaving the slot with a single
            // photo.
            stickerView.getItems().remove(target);
            item.setSource(imagePath);

            item.setSticker(false);

            item.setSelected(false);

            stickerView.addItem(item);
            stickerView.selectItem(((StickerItem) target).slot);

            stickerView.placeItem(getBaseContext(), mappedRect, path);

            // The filter is set on the new item only after it has been placed.
            if (filter != null) {
                item.setFilter(filter);
            }

            break;
        }
    }

    /**
     * Saving runs in SaveBitmapTask, which receives this activity twice and the bitmap to write.
     */
    private void runSaveTask(Bitmap bitmap) {
        new SaveBitmapTask(this, this, bitmap)
                .execute();
    }

    /**
     * Attaches the text-change and focus listeners to the text input; onCreate calls this once
     * after finding textInput.
     */
    private void bindTextListeners() {
        textInput.addTextChangedListener(new TextInputWatcher(this));

        textInput.setOnFocusChangeListener(new TextInputFocusListener(this));
    }
    
    /**
     * Hides the soft keyboard attached to the text input's window.
     */
    final void hideTextKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(textInput.getWindowToken(),
                0);

    }

    /**
     * Builds one button per entry of FrameIds.frameIds; any old buttons are removed first so
     * repeated calls do not duplicate them.
     */
    @SuppressLint("InflateParams")
    private void loadFilterButtons() {
        if (filterContainer != null) {
            filterContainer.removeAllViews();
        }

        // Each button is inflated with a null parent, so the layout's root layout parameters are
        // not applied until addView.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < FrameIds.frameIds.length; ++i) {
            RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(
                    R.layout.d01525, null);
            // The button id is its index i into FrameIds.frameIds.
            relativeLayout.setId(i);
            relativeLayout.setOnClickListener(new FilterItemClickListener(this));
            ((ImageView) relativeLayout
                    .findViewById(R.id.item_imageview2))
                    .setImageResource(FrameIds.frameIds[i]);
            filterContainer.addView(relativeLayout);
        }
    }

    /**
     * Unlike screenSize, this reads the current display metrics each time it is called.
     */
    final Point getDisplaySize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Request code 100 routes the picked path to GalleryImageTask in onActivityResult.
     */
    private void openGallery() {
        startActivityForResult(new Intent(this, ActGallery.class),
                100);
    }

    /**
     * Moves the existing photos into the slots of frame frameId in list order: the first photo
     * goes to slot 0, the second to slot 1, and so on.
     */
    private void reapplyFrame(int frameId) {
        float[][] coords = frameModel.getPositions(frameId);
        float[][][] paths = FramePathStore.getPathPoints(frameId);
        // The items are copied before clearAll so the loop still has them after the view's list is
        // cleared.
        ArrayList items = new ArrayList(stickerView.getItems());
        stickerView.clearAll();
        int index = 0;

        for (Object object : items) {
            if (object instanceof StickerItem) {
                // Sticker items are skipped here and so are not added back.
                if (((StickerItem) object).isSticker()) {
                    continue;
                }

                StickerItem item = (StickerItem) object;

                // Photos beyond the new frame's slot count are not added back; e.g. three photos
                // moved into a two-slot frame keep the first two in slots 0 and 1.
                if (index >= paths.length) {
                    continue;
                }

                float x = coords[index][0];
                float y = coords[index][1];
                // mapRect also refreshes scaleX and scaleY for the new frame before the path loop
                // reads them.
                RectF newRect = this.mapRect(screenSize, new RectF(x - 0.0f,
                        y - 0.0f, x + 0.0f, y + 0.0f));
                Path path = new Path();
                boolean isMove = true;
                float[][] outline = paths[index];

                for (int i = 0; i < outline.length; ++i) {
                    if (isMove) {
                        isMove = false;
                        path.moveTo(outline[i][0] * this.scaleX
                                + this.stickerView.bounds.left, outline[i][1]
                                * this.scaleY + this.stickerView.bounds.top);
                    } else {
                        path.lineTo(outline[i][0] * this.scaleX
                                + this.stickerView.bounds.left, outline[i][1]
                                * this.scaleY + this.stickerView.bounds.top);
                    }
                }

                // Unlike addSticker, the mapped rectangle is used both as the item bounds and for
                // placeItem.
                item.setBounds(newRect);
                item.setSelected(false);
                stickerView.addItem(item);

                stickerView.placeItem(getBaseContext(), newRect,
                        path);

                stickerView.selectItem(index);
                stickerView.invalidate();
                // index counts only photos that were placed, so the slot numbering has no gaps.
                ++index;

            }
        }
    }

    /**
     * %X prints a negative int as unsigned, so an opaque color keeps its alpha byte, e.g.
     * Color.RED gives "#FFFF0000", while a value with alpha zero prints as six digits.
     */
    private String toHexColor(int color) {
        return String.format("#%06X", 0xFFFFFFFF & color);
    }

    /**
     * Closes only the first visible panel, checked in a fixed order, and leaves the activity only
     * when no panel is visible; draw mode is switched off before any of this.
     */
    private void handleBack() {
        stickerView.setDrawMode(false);
        stickerView.setDrawMode(false);

        if (textLayout.isShown()) {
            textLayout.setVisibility(View.GONE);
        } else if (drawLayout.isShown()) {
            drawLayout.setVisibility(View.GONE);
        } else if (textureLayout.isShown()) {
            textureLayout.setVisibility(View.GONE);
        } else if (stickerLayout.isShown()) {
            stickerLayout.setVisibility(View.GONE);
        } else if (textEditLayout.isShown()) {
            textEditLayout.setVisibility(View.GONE);
        } else if (frameLayout.isShown()) {
            frameLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Draws the sticker view at its current size into a new bitmap; a view with zero width or
     * height makes createBitmap throw.
     */
    private Bitmap captureCanvas() {
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(),
               stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Shows a fullscreen text editor dialog, rebinding all its button fields on each call, sizing
     * the lower panel to half of ScreenUtils.screenHeight and forcing the soft keyboard open.
     */
    private void showTextDialog() {
        
        textDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.d01527);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();
        ((RelativeLayout) textDialog.findViewById(R.id.main_text_relative2))
                .getLayoutParams().height = ScreenUtils.screenHeight / 2;

        kbButton = (ImageView) textDialog.findViewById(R.id.main_text_img_kb);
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
        textEditText = (TextEditView) textDialog
                .findViewById(R.id.main_text_edittext);
        fontGrid = (GridView) textDialog
                .findViewById(R.id.main_text_gridView);
        colorGrid = (GridView) textDialog
                .findViewById(R.id.main_text_gv_colors);
        colorGrid2 = (GridView) textDialog
                .findViewById(R.id.main_text_colors2);
        colorsLayout = (LinearLayout) textDialog
                .findViewById(R.id.linearColors1);

        textSizeBar = ((SeekBar) this.textDialog
                .findViewById(R.id.main_text_seekbar));
        // Gravity 17 is Gravity.CENTER, centring the text both ways.
        textEditText.setGravity(17);
        textSizeBar.setOnSeekBarChangeListener(new TextAlphaSeekListener(this));
        doneButton.setOnClickListener(new TextDoneClickListener3(this));
        
        texturesButton.setOnClickListener(new TextTextureClickListener(this));

        alignButton.setOnClickListener(new TextAlignClickListener(this));
        
        colorButton.setOnClickListener(new TextColorClickListener3(this));

        typefaceButton.setOnClickListener(new TextTypefaceClickListener(this));

        kbButton.setOnClickListener(new TextKeyboardClickListener(this));

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Builds a new fullscreen sticker dialog on each call, with a grid of StickerData.stickers and
     * four category buttons.
     */
    private void showStickerDialog() {
        stickerDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.dialog_sticker);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        stickerGrid = (GridView) stickerDialog
                .findViewById(R.id.gridViewSticker);
        stickerAdapter = new StickerAdapter(this, R.layout.d01127, StickerData.stickers,
                this);
        stickerGrid.setAdapter(stickerAdapter);
        stickerEmojiView = (ImageView) stickerDialog
                .findViewById(R.id.imgview_sticker_emoji);
        stickerLoveView = (ImageView) stickerDialog
                .findViewById(R.id.imgview_sticker_love);
        stickerFlowerView = (ImageView) stickerDialog
                .findViewById(R.id.imgview_sticker_flower);
        stickerComicView = (ImageView) stickerDialog
                .findViewById(R.id.imgview_sticker_comic);
        stickerEmojiView.setOnClickListener(new EmojiStickerClickListener(this));
        stickerLoveView.setOnClickListener(new LoveStickerClickListener(this));
        stickerFlowerView.setOnClickListener(new FlowerStickerClickListener(this));
        stickerComicView.setOnClickListener(new ComicStickerClickListener(this));
        stickerDialog.show();
    }



    /**
     * When no ad is ready, this starts a load instead of showing anything, so the first call may
     * show nothing.
     */
    final void showInterstitial() {

        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Requires interstitialAd to be set, which onCreate does before its first call; the request is
     * tagged for child-directed treatment.
     */
    final void loadInterstitial() {

        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Posts DelayedAdRunnable to run after 2000 ms on the looper of the calling thread, which must
     * therefore have one.
     */
    final void showAdDelayed() {

        Handler handler = new Handler();
        Runnable run = new DelayedAdRunnable(this);
        handler.postDelayed(run, 2000);

    }

    /**
     * Returns a bitmap the size of the view's image holding the given drawable stretched over it,
     * with pixels cleared wherever the image pixel is exactly 0.
     */
    protected Bitmap maskBitmapByResource(int maskResourceId) {

        Bitmap src = stickerView.getImage();
        int width = src.getWidth();
        int height = src.getHeight();
        Rect rect = new Rect(0, 0, width, height);

        BitmapDrawable d = (BitmapDrawable) this
                .getResources().getDrawable(maskResourceId);
        Bitmap mask = Bitmap.createBitmap(rect.width(), rect.height(),
                Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mask);
        d.setBounds(rect);
        d.draw(mCanvas);

        // Two int arrays of width times height are needed, e.g. 1000 x 1000 pixels use two arrays
        // of 4 MB each.
        int screenPixels[] = new int[rect.width() * rect.height()];
        int maskPixels[] = new int[rect.width() * rect.height()];
        src.getPixels(screenPixels, 0, rect.width(), 0, 0, rect.width(),
                rect.height());
        mask.getPixels(maskPixels, 0, rect.width(), 0, 0, rect.width(),
                rect.height());
        // keep the texture only where the frame image is not transparent
        for (int i = 0; i < screenPixels.length; i++) {
            // Only an exact value of 0, fully transparent black, clears a pixel; any other image
            // pixel keeps the texture underneath.
            if (screenPixels[i] == 0) {
                maskPixels[i] = 0;
            }
        }
        mask.setPixels(maskPixels, 0, rect.width(), 0, 0, rect.width(),
                rect.height());

        return mask;
    }

   
    /**
     * Returns a bitmap the size of the original with a black blurred halo behind the original
     * drawn on top; extractAlpha reports in offsetXY where the blurred alpha sits relative to the
     * original, and any halo beyond the edges is clipped.
     */
    public Bitmap createShadow(Bitmap original) {
        Bitmap mask = Bitmap.createBitmap(original.getWidth(),
                original.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas maskCanvas = new Canvas(mask);
        // Clears the new bitmap to full transparency before drawing.
        maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));

        int[] offsetXY = new int[2];
        Bitmap maskPixels = original.extractAlpha(paint, offsetXY);

        final Paint paint2 = new Paint();
        paint2.setColor(Color.BLACK);

        maskCanvas.drawBitmap(maskPixels, offsetXY[0], offsetXY[1], paint2);
        // The alpha bitmap is recycled as soon as it has been drawn, since nothing else refers to
        // it.
        maskPixels.recycle();

        maskCanvas.drawBitmap(original, 0, 0, null);

        return mask;
    }

    // Maps a rectangle in frame image coordinates onto the sticker view and stores the scale factors.
    public RectF mapRect(Point size, RectF originalRect) {
        RectF rect = new RectF();
        Bitmap image = this.stickerView.getImage();
        int imageHeight = image.getHeight() / 1;
        int imageWidth = image.getWidth() / 1;
        // The view's left and top margins are subtracted twice, assuming equal margins on both
        // sides; e.g. a 1080 x 1920 screen with margins 40 and 100 leaves 1000 x 1720.
        int screenHeight = (int) (size.y - this.stickerView.bounds.top * 2.0f);
        int screenWidth = (int) (size.x - this.stickerView.bounds.left * 2.0f);
        float scaleY = screenHeight * 1.0f / imageHeight * 1.0f;
        // e.g. a 500 x 860 image in that 1000 x 1720 area gives scaleX and scaleY of 2.0, so a
        // point at left 10 maps to 10 * 2 + 40 = 60.
        float scaleX = screenWidth * 1.0f / imageWidth * 1.0f;
        // Storing the factors here is what the slot path loops depend on.
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        float left = originalRect.left * scaleX + this.stickerView.bounds.left;
        float top = originalRect.top * scaleY + this.stickerView.bounds.top;
        float right = originalRect.right * scaleX
                + this.stickerView.bounds.left;
        float bottom = originalRect.bottom * scaleY + this.stickerView.bounds.top;
        rect.set(left, top, right, bottom);
        return rect;
    }
    
    
    /**
     * Opens the color picker seeded with the drawing color or the text color, as secondColor
     * chooses; the listener receives the preferences to store the result.
     */
    public void openColorPicker() {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        int color = Color.RED;

        if (secondColor) {
            color = preference.getInt("color_2", -845543);
        } else {
            // Both keys fall back to the same default value.
            color = preference.getInt("color_1", -845543);
        }

        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, color, true,
                new DrawColorPickerListener(this, preference));
        colorPickerDialog.show();
    }

    

    /**
     * Called when a slot is tapped: it stores the slot number for addSticker, hides the text and
     * draw panels, leaves draw mode and opens the gallery; the sticker argument is not used.
     */
    @Override
    public void onDimensionsChanged(int sticker, int index) {
        this.selectedIndex = index;
        textLayout.setVisibility(View.GONE);
        drawLayout.setVisibility(View.GONE);
        stickerView.setDrawMode(false);
        openGallery();
    }

    /**
     * The selected object's string form is used as an asset path such as "fonts/fontstar1.ttf";
     * createFromAsset throws if no such asset exists.
     */
    @Override
    public void onFontSelected(Object font) {
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), font.toString());
        this.textEditText.setTypeface(typeface);
    }

    /**
     * A tap on a slot photo keeps the item and touch point for replaceSticker and opens a
     * non-cancelable dialog offering filter, replace, flip and cancel; a tap on any other non-null
     * item opens a delete confirmation; a null item is ignored.
     */
    @Override
    public void onItemSelected(Object sticker, TouchInfo touchInfo,
            int buttonId) {
        if (sticker != null) {
            if (sticker instanceof StickerItem && !((StickerItem) sticker).isSticker()) {
                selectedItem = (StickerItem) sticker;
                touchTarget = touchInfo;
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(R.layout.d01925);
                dialog.setCancelable(false);
                dialog.show();

                LinearLayout double_filter = (LinearLayout) dialog.findViewById(R.id.double_filter);
                LinearLayout double_replace_image = (LinearLayout) dialog.findViewById(R.id.double_replace_image);
                LinearLayout double_btn_cancel = (LinearLayout) dialog.findViewById(R.id.double_btn_cancel);
                LinearLayout double_flip_image = (LinearLayout) dialog.findViewById(R.id.double_flip_image);

                double_btn_cancel.setOnClickListener(new DialogNoListener(this, dialog));
                double_flip_image.setOnClickListener(new ItemFlipClickListener(this, dialog, sticker));
                double_filter.setOnClickListener(new ItemFilterClickListener(this, dialog, sticker));
                double_replace_image.setOnClickListener(new ReplaceImageClickListener(this, dialog));
            } else {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.d01284);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                Button dialog_btn_yes = (Button) dialog.findViewById(R.id.dialogYes);
                Button dialog_btn_no = (Button) dialog.findViewById(R.id.dialogNo);

                dialog_btn_yes.setOnClickListener(new DeleteYesClickListener(this, sticker, dialog));
                dialog_btn_no.setOnClickListener(new DialogNoListener(this, dialog));
                dialog.show();
            }
        }
    }

  

    /**
     * Handles a picked sticker resource: in drawOnly mode it becomes the view's texture, otherwise
     * it is decoded into a new sticker item placed against the view image's size, and the sticker
     * dialog is closed.
     */
    @Override
    public void onStickerResourceChosen(int resourceId) {
        if (drawOnly) {
            stickerView.setTextureId(resourceId);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
            StickerItem sticker = new StickerItem(bitmap, getResources());
            stickerView.addItem(sticker);
            sticker.setLocked(false);
            sticker.setSticker(true);
            int bounds[] = new int[]{stickerView.getImage().getWidth(), stickerView.getImage().getHeight()};
            // The image width and height are passed as a two-element array.
            stickerView.placeImage(this, true, bounds);
            if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();
            }
        }
        stickerView.invalidate();
    }

    /**
     * Writes the bitmap as AppConstants.fileName + ".png" under DCIM/<app name>/; SaveBitmapTask
     * sets that name to a time stamp first.
     */
    public boolean saveBitmapToGallery(String systemTime, int quality, Bitmap bitmap) {
        // The folder is DCIM/<app name>/ under external storage, created on first use.
        boolean saved = true;
        String bitmappath = Environment.getExternalStorageDirectory().toString()
                + "/DCIM/" + this.getApplicationContext().getResources().getString(R.string.app_name) + "/";
        try {
            File file = new File(bitmappath);
            if (!file.exists()) {
                file.mkdirs();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

            File photoFile = new File(bitmappath, AppConstants.fileName +".png");

            intent.setData(Uri.fromFile(photoFile));

            photoFile.createNewFile();

            FileOutputStream output = new FileOutputStream(photoFile);

            // The bitmap is compressed in memory before being written; the quality value has no
            // effect for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            try {
                output.write(bytes.toByteArray());
            } finally {
                output.close();
            }
            // The media scanner is told of the file only after a successful write; any file error
            // skips the broadcast and returns false.
            sendBroadcast(intent);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            saved = false;
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }

        return saved;
    }

    /**
     * Same masking as maskBitmapByResource but with a flat fill of pathColor, keeping the color
     * only where the view's image pixel is not exactly 0.
     */
    protected Bitmap maskBitmapByColor(int pathColor) {
        Bitmap originalBitmap = this.stickerView.getImage();
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        Bitmap mask = Bitmap.createBitmap(rect.width(), rect.height(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        int color = pathColor;
        canvas.drawColor(color);
        final int[] colors = new int[rect.width() * rect.height()];
        final int[] maskColor = new int[rect.width() * rect.height()];
        originalBitmap.getPixels(colors, 0, rect.width(), 0, 0,
                rect.width(), rect.height());
        mask.getPixels(maskColor, 0, rect.width(), 0, 0, rect.width(),
                rect.height());
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == 0) {
                maskColor[i] = 0;
            }
        }
        mask.setPixels(maskColor, 0, rect.width(), 0, 0, rect.width(),
                rect.height());
        return mask;
    }

    /**
     * Adds the typed text as a text sticker in the "color_2" color with a shadow and outline;
     * empty text only shows a toast.
     */
    public void applyTextSticker() {

        stickerView.setDrawMode(false);
        String textData = this.textInput.getText().toString();
        if (TextUtils.isEmpty(textData)) {
            Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            int centerX = screenSize.x / 2;
            int centerY = screenSize.y / 2;

            Resources res = getResources();
            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
            int color = preference.getInt("color_2", -845543);
            // e.g. density 2.0 gives a text size of 70 pixels.
            int textSize = (int) (35f * density);
            this.textSticker = new TextSticker(textData, fontName, textSize, color, toHexColor(color), res, getBaseContext());
            this.textSticker.setShadowEnabled(true);
            this.textSticker.setOutlined(true);
            stickerView.addTextItem(textSticker);
            // The box is built around the screen centre, e.g. a 1080 x 1920 screen with size 70
            // gives left 400, top 910, right 640 and bottom 960; no slot path is passed.
            stickerView.placeItem(this, new RectF(centerX - (textSize * 2), centerY - 50, centerX + 100, centerY), null);
            stickerView.invalidate();
        }
    }


    /**
     * Switches to frame frameId and always hides the frame panel; choosing the frame already shown
     * changes nothing else.
     */
    @Override
    public void onItemSelected(int frameId) {
        if (frameIndex != frameId) {
            frameIndex = frameId;
            stickerView.setFrameBitmap(loadBitmap(frameIndex, true), frameIndex);
            // The mask reads stickerView.getImage() after the new frame has been set, and
            // reapplyFrame follows so the photos use the new slot layout.
            stickerView.setShadowBitmap(createShadow(maskBitmapByResource(textureId)));
            reapplyFrame(frameIndex);
            stickerView.invalidate();
        }

        frameLayout.setVisibility(View.GONE);
    }


    /**
     * One color value is compared exactly and opens a free color picker instead of being applied;
     * every other value colors the text directly.
     */
    @Override
    public void onTextColorChanged(int color) {
        if (Color.parseColor("#123123") == color) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED, true,
                    new TextColorPickListener(this));
            dialog.show();
        } else {
            this.textEditText.setTextColor(color);
        }
    }

    @Override
    public void onTextBackgroundChanged(int color) {
        // One value opens a free color picker, another clears the background to transparent, and
        // any other value becomes the text background and is kept in textBgColor.
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED, true,
                    new TextBackgroundPickListener(this));
            dialog.show();
        } else if (Color.parseColor("#123123") == color) {
            this.textBgColor = 0;
            this.textEditText.setBackgroundColor(0);
        } else {
            this.textBgColor = color;
            this.textEditText.setBackgroundColor(color);
        }

        // Resets the seek bar, whose listener is TextAlphaSeekListener, to 255 after each
        // background change.
        this.textSizeBar.setProgress(255);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only RESULT_OK results are handled; any other result code makes this activity report
        // RESULT_CANCELED.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 100:
                    if (resultCode == RESULT_OK && intent != null
                            && intent.getStringExtra("path") != null) {
                        new GalleryImageTask(this)
                                .execute(new String[]{intent.getStringExtra("path")});
                    }

                    break;

                case 101:
                    try {
                        // A missing intent or extras throws inside this try and is only logged.
                        String savePath = intent.getExtras().getString("savepath");
                        if (savePath != null) {
                            new SavedImageTask(this, savePath).execute(new String[]{savePath});

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case 105:

                    if (resultCode == RESULT_OK && intent != null) {
                        String path = intent.getStringExtra("path");
                        if (path != null) {
                            // Request 105 hands the picked path to PickedImageTask.
                            new PickedImageTask(this, path).execute(new String[]{path});

                        }
                    }

                    break;

                case 200:
                    boolean flag = true;

                    if (intent != null) {
                        Bundle bundle = intent.getExtras();
                        if (bundle != null) {
                            flag = bundle.getBoolean("bitmapchanged");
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

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onClick(View view) {

        // Each panel button closes its panel if open, otherwise hides every other panel and opens
        // its own, so at most one panel is shown at a time.
        if (view.getId() == R.id.main_draw) {

            if (drawLayout.isShown()) {
                stickerView.setDrawMode(false);
                drawLayout.setVisibility(View.GONE);
            } else {
                stickerView.setDrawMode(true);
                textLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                textEditLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.VISIBLE);
                // The draw panel slides in with animation_1, as the frame and texture panels do.
                drawLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
            }

        } else if (view.getId() == R.id.main_sticker) {

            stickerView.setDrawMode(false);

            if (stickerLayout.getVisibility() == View.VISIBLE) {
                stickerLayout.setVisibility(View.GONE);
            } else {
                textLayout.setVisibility(View.GONE);
                textEditLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                // The sticker button opens the sticker dialog rather than making stickerLayout
                // visible.
                showStickerDialog();
            }

        } else if (view.getId() == R.id.imageview_stickers) {
            stickerLayout.setVisibility(View.GONE);

        } else if (view.getId() == R.id.main_frame) {

            stickerView.setDrawMode(false);

            if (frameLayout.getVisibility() == View.VISIBLE) {
                frameLayout.setVisibility(View.GONE);
            } else {
                textLayout.setVisibility(View.GONE);
                textEditLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
            }
        } else if (view.getId() == R.id.main_texture) {

            stickerView.setDrawMode(false);

            if (textureLayout.getVisibility() == View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
            } else {
                textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
                textLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                textEditLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.VISIBLE);
                drawLayout.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.imageview_done) {
            textureLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.main_text) {

            stickerView.setDrawMode(false);

            if (textLayout.getVisibility() == View.VISIBLE) {
                textLayout.setVisibility(View.GONE);
            } else {
                textEditLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                showTextDialog();
            }

        } else if (view.getId() == R.id._draw_hand5) {
            // Undo and redo switch draw mode on before acting on the drawing.
            stickerView.setDrawMode(true);
            stickerView.undo();
        } else if (view.getId() == R.id._draw_hand6) {
            stickerView.setDrawMode(true);
            stickerView.redo();
        } else if (view.getId() == R.id._draw_hand7) {
            stickerView.setDrawMode(false);
            if (drawLayout.isShown()) {
                drawLayout.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id._draw_hand3) {
            stickerView.setDrawMode(true);
            if (drawSizeBar.isShown()) {
                // INVISIBLE rather than GONE keeps the seek bar's space, so the toolbar does not
                // shift.
                drawSizeBar.setVisibility(View.INVISIBLE);
            } else {
                drawSizeBar.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id._draw_hand4) {
            stickerView.setDrawMode(true);
            // Draw color editing reads and writes the "color_1" key.
            secondColor = false;
            openColorPicker();

        } else if (view.getId() == R.id.imgview_Done1) {
            // Applies the text, then hides the input panel with animation_3 and shows the text
            // edit panel.
            applyTextSticker();
            textLayout.setVisibility(View.INVISIBLE);
            textLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_3));
            textEditLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.imgview_Color1) {
            stickerView.setDrawMode(false);
            secondColor = true;
            openColorPicker();
        } else if (view.getId() == R.id.main_text_done) {
            textEditLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.main_save) {
            try {
                    // Saving needs stickerCounter, which grows once per addSticker, to exceed the
                    // view's item count; e.g. two photos make it 3, so saving proceeds while the
                    // view reports 2 or fewer items.
                    if (stickerCounter > stickerView.getItemCount()) {
                        if (captureCanvas() != null) {
                            runSaveTask(captureCanvas());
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
     * Handler for a back control, giving it the same panel-first behavior as the system back key.
     */
    public void onClickBack(View sender) {
        handleBack();
    }


    @Override
    public void onCreate(Bundle bundle) {

        // Sets up ads, working folders, the frame from the intent, the sticker view, the panels,
        // the screen size and the textured shadow, in that order; screenSize must be set before
        // setup and before any slot mapping.
        super.onCreate(bundle);
        setContentView(R.layout.act_main_1);

        try {

            // The ad setup runs inside a try whose exceptions are ignored, so a failure there does
            // not stop the editor from opening.
            adProgressDialog = new ProgressDialog(this);
            adProgressDialog.setMessage("Showing AD...");
            adProgressDialog.setCancelable(false);
            adProgressDialog.show();
            audienceAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
            audienceAd.loadAd();
            audienceAd.setAdListener(new FbInterstitialListener(this));

            RelativeLayout adLayout = (RelativeLayout) this.findViewById(R.id.adView);

            if (ScreenUtils.isNetworkAvailable(getApplicationContext())) {
                com.google.a.a.a.a.a(true, false, this);

            } else {
                // Without a network connection the banner container is collapsed to zero height.
                adLayout.getLayoutParams().height = 0;
            }
        } catch (Exception e) {

        }

        // The interstitial must exist before loadInterstitial, which calls methods on it without a
        // null check.
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

        interstitialAd.setAdListener(new AdmobAdListener(this));

        loadInterstitial();

        textBgColor = 0;

        AppPaths.isEditing = true;
        this.appContext = this;

        frameModel = new FramePathStore();
        // Working folders from AppPaths are created if missing.
        photoDir = new File(AppPaths.workDirPath);

        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }

        File tempDir = new File(AppPaths.secondaryDirPath);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }

        frameLayout = findViewById(R.id.main_include_frame);

        frameIndex = 0;

        Bundle args = getIntent().getExtras();

        // "type" is read only when a "frame" extra is present; otherwise frame 0 and collage type
        // 0 stay.
        if (args != null && args.containsKey("frame")) {
            collageType = args.getInt("type");
            frameIndex = args.getInt("frame");
        }

        stickerView = (StickerPathView) findViewById(R.id.main_stickpath123);
        stickerView.setOnTapListener(this);
        stickerView.setOnButtonClickListener(this);

        SharedPreferences preference = PreferenceManager
                .getDefaultSharedPreferences(this);
        // The drawing color persisted by the color picker becomes the paint color.
        int paintColor = preference.getInt("color_1", -845543);
        stickerView.setPaintColor(paintColor);

        drawSizeBar = (SeekBar) this.findViewById(R.id.seekbar_draw_hand);
        // Brush size ranges 0 to 50 and starts at 10.
        drawSizeBar.setMax(50);
        drawSizeBar.setProgress(10);
        drawSizeBar.setOnSeekBarChangeListener(new DrawSizeSeekListener2(this));

        textureLayout = this.findViewById(R.id.main_include_texture);

        stickerLayout = findViewById(R.id.main_include_sticker);

        textEditLayout = (LinearLayout) this
                .findViewById(R.id.main_include_text2);
        filterContainer = (LinearLayout) this
                .findViewById(R.id.linear_filter);

        // Runs after filterContainer has been found, so the texture buttons have a parent.
        loadFilterButtons();

        textureLayout.setVisibility(View.GONE);
        drawLayout = this.findViewById(R.id.linear_draw_hand2);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        screenSize = getScreenSize(wm.getDefaultDisplay());
        Bitmap plusBitmap = this.loadBitmap(R.drawable.image_button_plus, false);

        if (frameIndex != 0) {
            frameBitmap = loadBitmap(frameIndex, true);
            stickerView.setBitmap(frameBitmap);
            stickerView.invalidate();
        }

        textInput = (EditText) findViewById(R.id.mainEditText1);
        bindTextListeners();

        pendingItems.clear();

        textLayout = (LinearLayout) this
                .findViewById(R.id.linear_edittext);
        textLayout.setVisibility(View.INVISIBLE);

        // Receives the frame, the plus icon decoded at its pixel size and the screen size.
        stickerView.setup(frameIndex, plusBitmap, screenSize);

        density = getResources().getDisplayMetrics().density;

        // A random texture from FrameIds.frameIds; image_text_4 is replaced by
        // image_texture_1.
        int newTextureId = pickRandom(FrameIds.frameIds);

        if (newTextureId == R.drawable.image_text_4) {
            newTextureId = R.drawable.image_texture_1;
        }

        textureId = newTextureId;
        // The first shadow is built here from the chosen texture; onItemSelected(int) rebuilds it
        // for each new frame.
        stickerView.setShadowBitmap(createShadow(maskBitmapByResource(textureId)));

        stickerView.invalidate();

       // Fills the frame strip for the collage type from the intent; this activity is passed
       // twice.
       FrameLoader.populateStrip(this, (LinearLayout) this
                .findViewById(R.id.linear_frame), this, collageType);
    }

    @Override
    protected void onDestroy() {

        try {
            // Deletes the temp folder under dcim/<folder name>/; any error is ignored.
            FileDeleter.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
        } catch (Exception ex) {

        }

        if (audienceAd != null) {
            audienceAd.destroy();

        }

        if (adProgressDialog.isShowing() || adProgressDialog != null) {
            adProgressDialog.dismiss();
        }

        // The superclass call comes last, after the ad and dialog cleanup.
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        // Ad cleanup errors during pause are ignored so that super.onPause still runs.
        try {

            if (audienceAd != null) {
                audienceAd.destroy();
            }

            if (adProgressDialog.isShowing() || adProgressDialog != null) {
                adProgressDialog.dismiss();
            }
        } catch (Exception e) {

        }
        super.onPause();
    }

}
