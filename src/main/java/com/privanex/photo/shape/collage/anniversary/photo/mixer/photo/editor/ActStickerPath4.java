/*
 * Runs the shape-collage editor screen. A StickerPathView shows a frame bitmap, and
 * FramePathStore, keyed by frameIndex, gives each slot a centre point and an outline polygon.
 * Tapping a slot stores its 1-based number in onDimensionsChanged and opens a gallery picker; the
 * chosen path goes to LoadGalleryImageTask. addStickerFromAsset and replaceStickerInPath load an
 * image and clip it to a slot outline scaled by mapRectToImage, which must run first because it
 * writes the scaleX and scaleY fields the outline loops read. Toolbar clicks open one panel and
 * hide the others, back closes one panel at a time, and saving renders the view and hands the
 * bitmap to SaveCollageTask5.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Activity for shape photo editing
 */
public class ActStickerPath4 extends Activity implements
        View.OnClickListener, DimensionCallback, ItemSelectCallback, ColorSelectListener {

    /**
     * Frame chooser panel, one of six panels (text edit, draw, texture, sticker, text options,
     * frame) that hideOpenPanels closes in a fixed order.
     */
    private View frameLayout;
    ImageView textKeyboardButton;
    ImageView textFontButton;
    ImageView textColorButton;
    ImageView textTextureButton;
    ImageView textAlignButton;
    ImageView textDoneButton;
    GridView colorGrid;
    ColorGridAdapter textureAdapter;
    private View textureLayout;
    private View drawLayout;
    /**
     * Template source keyed by frameIndex: getPositions gives one centre point per slot and the
     * static getPathPoints gives one polygon per slot, both in image coordinates that are mapped
     * to view pixels with scaleX and scaleY.
     */
    private FramePathStore frameTemplates;
    private View stickerLayout;
    private LinearLayout textOptionsLayout;
    private LinearLayout filterContainer;
    /**
     * Static, so it is shared by every instance of this activity; onCreate creates the folder when
     * it is missing.
     */
    private static File workDir;

    /**
     * The collage canvas; every placement, layout, drawing and frame change below goes through it.
     */
    StickerPathView stickerView;
    private EditText textInput;
    /**
     * Last touch stored by onItemSelected; replaceStickerInPath tests this point against the slot
     * region, so it must be set before a replacement is attempted.
     */
    private TouchInfo touchState;

    /**
     * Used both as a drawable resource id for the frame bitmap and as the FramePathStore key; it
     * stays 0 until the "frame" extra or a frame pick sets it.
     */
    private int frameIndex;
    /**
     * Read from the "type" extra only when "frame" is also present, and passed to FrameLoader to
     * fill the frame strip.
     */
    private int collageType;
    int textureResId;

    private String fontPath;
    private Point screenSize;

    private float density;
    /**
     * Image-to-view scale factors written by mapRectToImage; the outline loops read whatever the
     * most recent mapping stored.
     */
    private float scaleX, scaleY;
    int zoomLevel = 1;
    boolean autoFit = true;
    /**
     * Chooses the preference key openColorPicker starts from: "color_2" when true, "color_1" when
     * false.
     */
    boolean pickingTextColor;
    boolean useTexture = false;
    private Bitmap frameBitmap;
    /**
     * Holds the most recent text sticker built by applyTextSticker; each new one replaces the
     * reference but stays in the view.
     */
    private TextSticker textSticker;
    /**
     * Slot number set by onDimensionsChanged just before the gallery picker opens, read when the
     * picked image is placed.
     */
    private int selectedIndex;
    private LinearLayout textEditLayout;
    private SeekBar drawWidthSeekBar;
    private ArrayList pathList = new ArrayList();

    /**
     * Interstitial from com.google.android.gms.ads, created in onCreate and reloaded by
     * loadInterstitialAd whenever showAdIfLoaded finds it not ready.
     */
    private InterstitialAd interstitialAd;
    com.facebook.ads.InterstitialAd fbInterstitial;
    ProgressDialog adProgressDialog;

    int textOpacity;

    /**
     * Field initializers have already run when this body executes, so these assignments set the
     * same values again. sampleTexts and fontFiles both hold fifteen entries, so any index into
     * them must stay within 0 to 14.
     */
    public ActStickerPath4() {
        pathList = new ArrayList();
        autoFit = true;
        sampleTexts = new String[]{"Abcd", "Abcd", "Abcd",
                "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
                "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
                "Abcd", "Abcd"};
        fontFiles = new String[]{"fonts/fontstar1.ttf",
                "fonts/fontstar2.ttf", "fonts/fontstar3.TTF",
                "fonts/fontstar4.ttf", "fonts/fontstar5.ttf",
                "fonts/fontstar6.ttf", "fonts/fontstar7.ttf",
                "fonts/fontstar8.ttf", "fonts/fontstar9.TTF",
                "fonts/fontstar10.ttf", "fonts/fontstar11.ttf",
                "fonts/fontstar12.ttf", "fonts/fontstar13.ttf",
                "fonts/fontstar14.TTF", "fonts/fontstar15.ttf"};
        useTexture = false;
    }
    private ImageView emojiButton;
    private ImageView loveButton;
    private ImageView flowerButton;
    private ImageView comicButton;
    private GridView stickerGrid;
    private Dialog stickerDialog;
    android.content.Context context;
    /**
     * The photo item last opened in the action dialog of onItemSelected, kept for the flip, filter
     * and replace listeners.
     */
    StickerItem selectedSticker;
    /**
     * Picks a uniformly random element with a new Random per call; an empty array makes nextInt(0)
     * throw IllegalArgumentException.
     */
    public static int pickRandom(int[] array) {
        return array[new Random().nextInt(array.length)];
    }

    /**
     * Decodes as RGB_565, which drops alpha and uses two bytes per pixel instead of four. With
     * destroyImage true the decoder scales the resource to the screen density; with false it keeps
     * the stored pixel size, as onCreate does for the plus button.
     */
    private Bitmap loadScaledBitmap(int resId, boolean destroyImage) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inDither = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        if (destroyImage) {
            opts.inScaled = true;
        }else {
            opts.inScaled = false;
        }
        return BitmapFactory.decodeResource(getResources(), resId, opts);
    }

    /**
     * Ubhais mirrors top to bottom with a y scale of -1, and Aaadis mirrors left to right with an
     * x scale of -1. Any other direction, including null, returns the source object itself rather
     * than a new bitmap. The flipped result is a new bitmap of the same size, filtered because the
     * last argument is true.
     */
    public static Bitmap flipBitmap(Bitmap source, FlipDirection direction) {
        Matrix m = new Matrix();
        if (direction == FlipDirection.Ubhais) {
            m.preScale(1, -1);
        } else if (direction == FlipDirection.Aaadis) {
            m.preScale(-1, 1);
        } else {
            return source;
        }

        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), m, true);
    }

    /**
     * A view with no measured height is measured with WRAP_CONTENT values, laid out at the origin
     * and drawn at that size; a measured view is drawn at its current width and height. A zero
     * width or height makes createBitmap throw IllegalArgumentException.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap result = null;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            result = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(result);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
        } else {
            result = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(result);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(c);
        }

        return result;
    }

    /**
     * Display.getSize exists only from API 13; on older runtimes the call raises NoSuchMethodError
     * and the deprecated getWidth and getHeight fill the point instead.
     */
    @Deprecated
    @SuppressLint("NewApi")
    private static Point getDisplaySize(final Display display) {
        final Point point = new Point();

        try {
            display.getSize(point);
        } catch (java.lang.NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }

        return point;
    }

    /**
     * Uses the given view's window token, so the view must be attached to a window for the
     * keyboard to be hidden; flag 0 sets no hide-only-if limit.
     */
    public static void hideKeyboard(Context activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Places a newly picked image into the slot chosen last. With sizePx at 0 the slot rect
     * collapses to the centre point, so the item starts as a zero-size rect at the mapped centre
     * while its visible shape comes from the slot's outline polygon. The first vertex starts the
     * path with moveTo and every later vertex joins with lineTo.
     */
    void addStickerFromAsset(String asset) {
        float[][] centers = frameTemplates.getPositions(frameIndex);
        float[][][] outlines = FramePathStore.getPathPoints(frameIndex);
        Path path = new Path();
        // selectedIndex is 1-based, as set by onDimensionsChanged, so one is subtracted to index
        // the template arrays. A value of 0 throws ArrayIndexOutOfBoundsException.
        float xPos = centers[selectedIndex - 1][0];
        float yPos = centers[selectedIndex - 1][1];
        float sizePx = 0;
        float bx = xPos - sizePx;
        float by = yPos - sizePx;
        float tx = xPos + sizePx;
        float ty = yPos + sizePx;
        RectF slotRect = new RectF(bx, by, tx, ty);
        Bitmap stickerBmp = com.photo.shape.collage.maker.util.ImageLoader
                .loadBitmap(this, screenSize.x, screenSize.y, true, null, asset);
        // Must run before the outline loop, because it stores the scaleX and scaleY the loop uses.
        // Example: centre (100, 200), scale 2.0, imageBounds left 20 and top 40 give a mapped
        // point at (220, 440).
        final RectF inflatedRect = mapRectToImage(screenSize, slotRect);
        float[][] pointArray = outlines[selectedIndex - 1];
        boolean move = true;
        for (int i = 0; i < pointArray.length; i++) {
            if (move) {
                move = !move;
                path.moveTo(pointArray[i][0] * scaleX + stickerView.imageBounds.left,
                        pointArray[i][1] * scaleY + stickerView.imageBounds.top);
            } else {
                path.lineTo(pointArray[i][0] * scaleX + stickerView.imageBounds.left,
                        pointArray[i][1] * scaleY + stickerView.imageBounds.top);
            }
        }

        // addItem comes before the layout and setLastItem calls because those act on the last item
        // added; the slot is stored 0-based.
        StickerItem item = new StickerItem(stickerBmp, getResources());
        item.setBounds(slotRect);
        item.setSticker(false);
        item.setSourcePath(asset);
        item.setSelected(false);
        stickerView.addItem(item);
        stickerView.layoutLastItem(getBaseContext(), inflatedRect, path);
        stickerView.setLastItemSlot(selectedIndex - 1);
        // stickerCount starts at 1 and ends one higher after each placement here; the save button
        // compares it with getSlotCount.
        stickerView.setLastItemNumber(stickerCount++);
        stickerCount = stickerCount++;
    }

    /**
     * Swaps the image in an existing slot item while keeping its slot and filter. layer must be a
     * StickerItem or the casts throw ClassCastException, and path should be that item's slot
     * outline, since the touch test uses it.
     */
    void replaceStickerInPath(String asset, Path path, Object layer) {
        float[][] centers = frameTemplates.getPositions(frameIndex);
        float xPos = centers[((StickerItem) layer).slot][0];
        float yPos = centers[((StickerItem) layer).slot][1];
        float inflatePx = 0;
        float bx = xPos - inflatePx;
        float by = yPos - inflatePx;
        float tx = xPos + inflatePx;
        float ty = yPos + inflatePx;
        RectF slotRect = new RectF(bx, by, tx, ty);
        Bitmap stickerBmp = com.photo.shape.collage.maker.util.ImageLoader
                .loadBitmap(this, screenSize.x, screenSize.y, true, null, asset);
        final RectF inflatedRect = mapRectToImage(screenSize, slotRect);
        // The region is the slot path clipped to its own integer-truncated bounds. The replacement
        // happens only if the last touch point, stored by onItemSelected, lies inside it.
        Region region = new Region();
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // The clip region is the path's bounds truncated to int, so a fractional edge can lose up
        // to one pixel of the shape on the left and top.
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top,
                (int) bounds.right, (int) bounds.bottom));
        // The break makes at most one replacement happen; if the stored touch lies outside the
        // region, nothing changes.
        for (int i = 0; i < centers.length; i++) {
            Point localPoint = new Point((int) touchState.getX(), (int) touchState.getY());
            if (region.contains(localPoint.x, localPoint.y)) {
                StickerItem item = new StickerItem(stickerBmp, getResources());
                item.setBounds(slotRect);
                // The filter is read from the old item before removal, falling back to the view's
                // lookup when the item holds none, so the new image gets the same filter.
                StickerFilter filter = ((StickerItem) layer).getFilter();
                if (filter == null) {
                    filter = stickerView.getItemFilter(layer);
                }
                // Removing the old item and adding the new one puts the new item last, which
                // setLastItemSlot and layoutLastItem rely on.
                stickerView.getItems().remove(layer);
                item.setSourcePath(asset);
                item.setSticker(false);
                item.setSelected(false);
                stickerView.addItem(item);
                stickerView.setLastItemSlot(((StickerItem) layer).slot);
                stickerView.layoutLastItem(getBaseContext(), inflatedRect, path);
                if (filter != null) {
                    item.setFilter(filter);
                }
                break;
            }
        }
    }
    /**
     * Hands the bitmap to SaveCollageTask5, passing this activity for both of its first two
     * parameters, and starts it with execute(); the result is not awaited here.
     */
    private void saveCollage(Bitmap resizedBmp) {
        new SaveCollageTask5(this,this,resizedBmp).execute();
    }

    /**
     * The PNG is built fully in memory before being written. Quality 100 has no effect on PNG.
     * Every save uses AppConstants.fileName in the app's DCIM folder.
     */
    public boolean saveBitmapToDcim(String path, int bitmapCompressLevel,
                                    Bitmap bitmap_clone) {
        boolean bitmapSuccessfullySaved = true;
        // Example: with app_name "Collage" the folder is <external storage>/DCIM/Collage/; mkdirs
        // creates any missing parent folders.
        String strPath = Environment.getExternalStorageDirectory().toString()
                + "/" + "DCIM" + "/"
                + getApplicationContext().getResources().getString(R.string.app_name) +"/";
        try{
            File fileFolder = new File(strPath);
            if (!fileFolder.exists())
                fileFolder.mkdirs();

            ByteArrayOutputStream outstr = new ByteArrayOutputStream();
            // The scan intent asks the media store to index the new file so gallery apps list it;
            // it is sent only after the stream is closed.
            Intent mediaScanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(strPath, AppConstants.fileName + ".png");
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);

            // createNewFile returns false when the file exists, and the FileOutputStream then
            // truncates it, so each save overwrites the previous one.
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            bitmap_clone.compress(Bitmap.CompressFormat.PNG, 100, outstr);
            // finally closes the stream even if write throws; the IOException still reaches the
            // outer catch, which makes the method return false.
            try {
                fo.write(outstr.toByteArray());
            } finally {
                fo.close();
            }
            this.sendBroadcast(mediaScanIntent);

        }catch (FileNotFoundException e) {
            e.printStackTrace();
            bitmapSuccessfullySaved = false;
        } catch (IOException e) {
            e.printStackTrace();
            bitmapSuccessfullySaved = false;
        }

        // True only when no FileNotFoundException or IOException was raised; other exceptions,
        // such as a NullPointerException from a null bitmap, reach the caller.
        return bitmapSuccessfullySaved;
    }

    /**
     * Must run after textInput has been found in onCreate; both listeners receive this activity.
     */
    private void bindTextListeners() {
        textInput.addTextChangedListener(new StickerTextWatcher(this));
        textInput.setOnFocusChangeListener(new TextFocusListener5(this));
    }

    /**
     * Keyed on textInput's window token, unlike the static hideKeyboard, which takes any view.
     */
    final void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    @SuppressLint("InflateParams")
    private void populateFilterList() {
        if (filterContainer != null) {
            filterContainer.removeAllViews();
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < FrameIds.frameIds.length; i++) {
            RelativeLayout item = (RelativeLayout) inflater
                    .inflate(R.layout.d01525, null);
            // The view id is set to the thumbnail index, so a clicked row's id is its position in
            // FrameIds.frameIds.
            item.setId(i);
            item.setOnClickListener(new FrameItemClickListener(this));
            ImageView img = (ImageView) item
                    .findViewById(R.id.item_imageview2);
            img.setImageResource(FrameIds.frameIds[i]);
            filterContainer.addView(item);
        }
    }

    /**
     * Builds a new Point from the current display metrics on each call, so the value follows the
     * present orientation.
     */
    final Point getScreenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Request code 100 makes onActivityResult pass the "path" extra to LoadGalleryImageTask.
     */
    private void openGalleryPicker() {
        Intent intent = new Intent(this, ActGallery.class);
        startActivityForResult(intent, 100);
    }

    /**
     * Puts photo items back into the slots of a new frame. The items are copied, the view is
     * cleared, and each StickerItem that is not a free sticker is re-added in order into slots 0,
     * 1, 2 and so on. Free stickers, anything that is not a StickerItem and photos beyond the new
     * slot count are not re-added, so they are dropped; for example four photos moved to a
     * three-slot frame lose the fourth.
     */
    private void refreshStickerPositions(int frame) {
        float[][] points = frameTemplates.getPositions(frame);
        float[][][] pathPoints = FramePathStore.getPathPoints(frame);
        // The copy is taken before clearItems so the loop does not walk the list that is being
        // emptied.
        ArrayList layers = new ArrayList(
                stickerView.getItems());
        stickerView.clearItems();
        int index = 0;
        for (Object layer : layers) {
            if (layer instanceof StickerItem) {
                if (((StickerItem) layer).isSticker()) {
                    continue;
                }
                StickerItem item = (StickerItem) layer;
                // index counts only re-added photos, so it serves as both the template slot and
                // the outline index.
                if (index < pathPoints.length) {
                    float cx = points[index][0];
                    float cy = points[index][1];
                    float half = 0;
                    RectF baseRect = new RectF(cx - half, cy - half, cx + half, cy
                            + half);
                    // Mapped before the outline loop so scaleX and scaleY match the current image.
                    RectF mapped = mapRectToImage(screenSize, baseRect);
                    Path path = new Path();
                    boolean isFirst = true;
                    float[][] pts = pathPoints[index];
                    for (int i = 0; i < pts.length; i++) {
                        if (isFirst) {
                            isFirst = !isFirst;
                            path.moveTo(pts[i][0] * scaleX + stickerView.imageBounds.left,
                                    pts[i][1] * scaleY + stickerView.imageBounds.top);
                        } else {
                            path.lineTo(pts[i][0] * scaleX + stickerView.imageBounds.left,
                                    pts[i][1] * scaleY + stickerView.imageBounds.top);
                        }
                    }

                    // Unlike addStickerFromAsset, the bounds here are the mapped view rect rather
                    // than the raw template rect.
                    item.setBounds(mapped);
                    item.setSelected(false);
                    stickerView.addItem(item);
                    stickerView.layoutLastItem(getBaseContext(), mapped, path);
                    stickerView.setLastItemSlot(index);
                    stickerView.invalidate();
                    index++;
                }
            }
        }
    }


    /**
     * Prints at least six uppercase hex digits; a colour with alpha prints all eight, so
     * 0xFF336699 gives "#FF336699" and 0x336699 gives "#336699".
     */
    private String toHexColor(int color) {
        return String.format("#%06X", color);
    }

    /**
     * Closes only the first visible panel in the order text edit, draw, texture, sticker, text
     * options, frame, so repeated back presses close them one by one. isShown also needs every
     * ancestor visible. With none shown, the default back action runs, which finishes the
     * activity.
     */
    private void hideOpenPanels() {
        stickerView.setDrawingEnabled(false);
        stickerView.setDrawingEnabled(false);
        if (textEditLayout.isShown()) {
            textEditLayout.setVisibility(View.GONE);
        } else if (drawLayout.isShown()) {
            drawLayout.setVisibility(View.GONE);
        } else if (textureLayout.isShown()) {
            textureLayout.setVisibility(View.GONE);
        } else if (stickerLayout.isShown()) {
            stickerLayout.setVisibility(View.GONE);
        } else if (textOptionsLayout.isShown()) {
            textOptionsLayout.setVisibility(View.GONE);
        } else if (frameLayout.isShown()) {
            frameLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Layout click target that behaves like the back key.
     */
    public void onClickBack(View v) {
        hideOpenPanels();
    }

    // Maps a rect in image coordinates onto the view and stores the scale factors used
    public RectF mapRectToImage(Point screenPt, RectF rect) {
        RectF mapped = new RectF();
        Bitmap bmp = stickerView.getImage();
        float w = screenPt.x;
        float h = screenPt.y;
        int bh = bmp.getHeight() / 1;
        int bw = bmp.getWidth() / 1;
        // The area holding the image is the screen minus twice the image's left and top offsets,
        // which treats the margins as equal on both sides. Example: screen 1080x1920, imageBounds
        // left 40 and top 160, bitmap 500x800 give offsetX 1000, offsetY 1600, sx 2.0 and sy 2.0,
        // so a rect starting at (10, 20) maps to left 60, top 200. A zero bitmap width gives an
        // infinite scale.
        int offsetY = (int) (h - stickerView.imageBounds.top * 2.0f);
        int offsetX = (int) (w - stickerView.imageBounds.left * 2.0f);
        float sx = offsetX * 1.0f / bw * 1.0f;
        float sy = offsetY * 1.0f / bh * 1.0f;
        scaleX = sx;
        scaleY = sy;
        mapped.set(rect.left * sx + stickerView.imageBounds.left,
                rect.top * sy + stickerView.imageBounds.top, rect.right * sx
                        + stickerView.imageBounds.left, rect.bottom * sy
                        + stickerView.imageBounds.top);
        return mapped;
    }

    /**
     * Starts from the saved draw colour ("color_1") or text colour ("color_2"), depending on
     * pickingTextColor, with -845543 when nothing is stored. The third argument true turns on
     * AmbilWarnaDialog's alpha slider, and ColorPickedListener receives the preferences.
     */
    public void openColorPicker() {
        SharedPreferences appPrefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        int defaultColor = pickingTextColor ? appPrefs.getInt("color_2",
                -845543) : appPrefs.getInt(
                "color_1", -845543);
        int fallbackColor = Color.RED;
        yuku.ambilwarna.AmbilWarnaDialog dialog = new yuku.ambilwarna.AmbilWarnaDialog(this, defaultColor, true,
                new ColorPickedListener(this, appPrefs));
        dialog.show();
    }

    /**
     * Builds a texture layer shaped like the current image: the drawable is stretched to the image
     * size, then each pixel whose image value is exactly 0, transparent black, is cleared. A pixel
     * with alpha 0 but nonzero colour bits keeps the texture. The two int arrays add eight bytes
     * per pixel of working memory.
     */
    protected Bitmap maskWithDrawable(int resId) {
        Bitmap originalImage = stickerView.getImage();

        int w = originalImage.getWidth();

        Rect rect = new Rect(0, 0, w, originalImage.getHeight());

        // The cast throws ClassCastException if resId is not a bitmap drawable, such as a shape or
        // vector resource.
        BitmapDrawable mask = (BitmapDrawable) getResources().getDrawable(
                resId);

        Bitmap maskBitmap = Bitmap.createBitmap(rect.width(), rect.height(),
                Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(maskBitmap);

        mask.setBounds(rect);
        mask.draw(mCanvas);

        int[] mapSrcColors = new int[rect.width() * rect.height()];
        int mapSrcLength = mapSrcColors.length;
        int[] mapDestColors = new int[rect.width() * rect.height()];

        originalImage.getPixels(mapSrcColors, 0, rect.width(), 0, 0,
                rect.width(), rect.height());
        maskBitmap.getPixels(mapDestColors, 0, rect.width(), 0, 0,
                rect.width(), rect.height());

        for (int i = 0; i < mapSrcLength; i++) {
            if (mapSrcColors[i] == 0) {
                mapDestColors[i] = 0;
            }
        }

        maskBitmap.setPixels(mapDestColors, 0, rect.width(), 0, 0,
                rect.width(), rect.height());

        return maskBitmap;
    }

    // Draws a blurred black outline behind the bitmap
    public Bitmap addShadow(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        Paint blurPaint = new Paint();
        // SOLID blur keeps the inside opaque and adds a feathered rim of radius 15. extractAlpha
        // writes into offset where the blurred alpha starts relative to the source, usually
        // negative, so drawing at the offset lines the halo up. The result has the source size, so
        // the halo is cut off at the edges.
        blurPaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.SOLID));
        int[] offset = new int[2];
        Bitmap alphaBitmap = source.extractAlpha(blurPaint, offset);
        Paint shadowPaint = new Paint();
        shadowPaint.setColor(Color.BLACK);
        canvas.drawBitmap(alphaBitmap, offset[0], offset[1], shadowPaint);
        // The alpha bitmap is recycled once drawn, and the source is drawn last so it covers the
        // shadow.
        alphaBitmap.recycle();
        canvas.drawBitmap(source, 0.0f, 0.0f, null);
        return result;
    }

    /**
     * Uses the same clearing rule as maskWithDrawable, with a flat colour fill in place of a
     * texture.
     */
    protected Bitmap maskWithColor(int color) {
        Bitmap originalImage = stickerView.getImage();
        int w = originalImage.getWidth();
        Rect rect = new Rect(0, 0, w, originalImage.getHeight());
        Bitmap maskBitmap = Bitmap.createBitmap(rect.width(), rect.height(),
                Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(maskBitmap);
        mCanvas.drawColor(color);

        int[] mapSrcColors = new int[rect.width() * rect.height()];
        int mapSrcLength = mapSrcColors.length;
        int[] mapDestColors = new int[rect.width() * rect.height()];

        originalImage.getPixels(mapSrcColors, 0, rect.width(), 0, 0,
                rect.width(), rect.height());
        maskBitmap.getPixels(mapDestColors, 0, rect.width(), 0, 0,
                rect.width(), rect.height());

        for (int i = 0; i < mapSrcLength; i++) {
            if (mapSrcColors[i] == 0) {
                mapDestColors[i] = 0;
            }
        }

        maskBitmap.setPixels(mapDestColors, 0, rect.width(), 0, 0,
                rect.width(), rect.height());

        return maskBitmap;
    }


    /**
     * Renders the view at its current size into a new ARGB_8888 bitmap. Before layout the width is
     * 0 and createBitmap throws IllegalArgumentException instead of returning null.
     */
    private Bitmap captureCollageBitmap() {
        final Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(),
                stickerView.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        stickerView.draw(canvas);
        return bitmap;
    }
    Dialog textDialog ;

    /**
     * Builds a new full-screen text editor on each call and connects its toolbar to listener
     * classes that receive this activity. The text area height is half of ScreenUtils.screenWidth,
     * for example 540 px on a 1080 px wide screen. The keyboard is opened with SHOW_FORCED, which
     * keeps it up until it is hidden explicitly.
     */
    private void showTextDialog() {
        textDialog = new Dialog(
                ActStickerPath4.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.d01527);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();

        RelativeLayout llLayout = (RelativeLayout) textDialog
                .findViewById(R.id.main_text_relative2);
        int textAreaHeight = ScreenUtils.screenWidth / 2;
        llLayout.getLayoutParams().height = textAreaHeight;


        textKeyboardButton = (ImageView) textDialog.findViewById(R.id.main_text_img_kb);
        textFontButton = (ImageView) textDialog.findViewById(R.id.main_text_img_typeface);
        textColorButton = (ImageView) textDialog.findViewById(R.id.main_text_img_color);
        textTextureButton = (ImageView) textDialog.findViewById(R.id.main_text_img_textures);
        textAlignButton = (ImageView) textDialog.findViewById(R.id.main_text_img_align);
        textDoneButton = (ImageView) textDialog.findViewById(R.id.main_text_img_done);
        // These dialog views are stored in fields so the listeners and the onText callbacks reach
        // the same instances; opening the dialog again replaces them.
        textEditText = (TextEditView) textDialog.findViewById(R.id.main_text_edittext);

        fontGrid = (GridView) textDialog.findViewById(R.id.main_text_gridView);
        colorGrid = (GridView) textDialog
                .findViewById(R.id.main_text_gv_colors);
        backgroundGrid = (GridView) textDialog
                .findViewById(R.id.main_text_colors2);
        colorsLayout = (LinearLayout) textDialog
                .findViewById(R.id.linearColors1);


        textOpacitySeekBar = (SeekBar) textDialog
                .findViewById(R.id.main_text_seekbar);

        textEditText
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        textOpacitySeekBar.setOnSeekBarChangeListener(new TextAlphaSeekListener(this));
        textDoneButton.setOnClickListener(new TextDoneClickListener5(this));

        textTextureButton.setOnClickListener(new TextTextureClickListener(this));

        textAlignButton.setOnClickListener(new TextAlignClickListener(this));

        textColorButton.setOnClickListener(new TextColorClickListener5(this));

        textFontButton.setOnClickListener(new TextFontClickListener2(this));

        textKeyboardButton.setOnClickListener(new TextKeyboardClickListener(this));
        InputMethodManager lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        lManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);

    }

    GridView fontGrid;
    GridView backgroundGrid;
    LinearLayout colorsLayout;
    TextEditView textEditText;

    int textBackgroundColor;

    private SeekBar textOpacitySeekBar;

    /**
     * Each call builds a new dialog and adapter over StickerData.stickers, passing this activity
     * as the adapter's callback. onStickerResourceChosen dismisses this dialog when it is showing,
     * so it needs stickerDialog to exist.
     */
    private void showStickerDialog(){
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

    Bitmap overlayBitmap;
    FontAdapter fontAdapter;
    ColorAdapter colorAdapter;
    String savedPath;
    /**
     * Starts at 1 and grows by one per photo placed by addStickerFromAsset; with 3 slots the save
     * is refused until it reaches 4, which takes three placements. replaceStickerInPath does not
     * change it.
     */
    private int stickerCount = 1;
    boolean hasChanges;
    StickerAdapter stickerAdapter;

    LoadingDialog loadingDialog;
    /**
     * Shows the interstitial when it is ready; otherwise it only requests a load, and a later call
     * is needed to show it.
     */
    final void showAdIfLoaded() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

    /**
     * Needs interstitialAd to be non-null, which onCreate ensures before its first call. No
     * request is sent while an ad is already loaded, and each request is tagged for child-directed
     * treatment.
     */
    final void loadInterstitialAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * The Handler binds to the calling thread's looper, so AdDelayRunnable4 runs on that thread
     * after 2000 ms.
     */
    final void showAdAfterDelay() {
        final Handler handler = new Handler();
        handler.postDelayed(new AdDelayRunnable4(this), 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_4);
        // Exceptions during ad setup are swallowed so the editor still opens. The progress dialog
        // cannot be cancelled by the user and stays until something dismisses it, such as onPause
        // or onDestroy.
        try {
            adProgressDialog = new ProgressDialog(this);
            adProgressDialog.setMessage("Showing AD...");
            adProgressDialog.setCancelable(false);
            adProgressDialog.show();

            fbInterstitial = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
            fbInterstitial.loadAd();
            fbInterstitial.setAdListener(new FbAdListener(this));
            RelativeLayout adViewLayout = (RelativeLayout) findViewById(R.id.adView);
            if (ScreenUtils.isNetworkAvailable(getApplicationContext())) {
                com.google.a.a.a.a.a(true, false, this);
            } else {
                // Without a network connection the ad container's height is set to 0, which
                // collapses it.
                adViewLayout.getLayoutParams().height = 0;
            }
        } catch (Exception e){}
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdMobListener(this));
        loadInterstitialAd();
        textBackgroundColor = 0;
        AppPaths.isEditing = true;
        context = this;
        frameTemplates = new FramePathStore();
        workDir = new File(AppPaths.workDirPath);
        if (!workDir.exists()) {
            workDir.mkdirs();
        }
        File file = new File(AppPaths.secondaryDirPath);
        if (file.exists() == false) {
            file.mkdirs();
        }

        frameLayout = findViewById(R.id.main_include_frame);
        frameIndex = 0;
        Bundle intentData = getIntent().getExtras();
        // Both extras are read only when "frame" is present; without it frameIndex stays 0 and
        // collageType keeps its default of 0.
        if (intentData != null && intentData.containsKey("frame")) {
            collageType = intentData.getInt("type");
            frameIndex = intentData.getInt("frame");
        }

        stickerView = (com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor.StickerPathView) findViewById(R.id.main_stickpath);
        stickerView.setOnTapListener(this);
        stickerView.setOnButtonClickListener(this);
        // The draw colour is restored from "color_1", the key openColorPicker uses when
        // pickingTextColor is false.
        int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", -845543);
        stickerView.setDrawColor(color);

        drawWidthSeekBar = (SeekBar) findViewById(R.id.seekbar_draw_hand);

        // Width range is 0 to 50 and starts at 10; the listener receives this activity.
        drawWidthSeekBar.setMax(50);
        drawWidthSeekBar.setProgress(10);
        drawWidthSeekBar
                .setOnSeekBarChangeListener(new DrawWidthSeekListener(ActStickerPath4.this));

        textureLayout = findViewById(R.id.main_include_texture);

        textOptionsLayout = (LinearLayout) findViewById(R.id.main_include_text2);

        stickerLayout = findViewById(R.id.main_include_sticker);

        filterContainer = (LinearLayout) findViewById(R.id.linear_filter);

        // Needs filterContainer, found just above.
        populateFilterList();

        textureLayout.setVisibility(View.GONE);

        drawLayout = findViewById(R.id.linear_draw_hand2);

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // screenSize feeds mapRectToImage and the text sticker's placement, so it must be set
        // before any item is placed.
        screenSize = getDisplaySize(windowManager.getDefaultDisplay());

        final Bitmap btnBg = loadScaledBitmap(R.drawable.image_button_plus, false);


            if (frameIndex != 0) {
                // frameIndex is used here as a drawable id, and elsewhere as the key into
                // FramePathStore. A value of 0 means no frame bitmap is loaded.
                frameBitmap = loadScaledBitmap(frameIndex,true);
                stickerView.setFrameBitmap(frameBitmap);
                stickerView.invalidate();
            }

        textInput = (EditText) findViewById(R.id.mainEditText1);
        bindTextListeners();


        pathList.clear();

        textEditLayout = (LinearLayout) findViewById(R.id.linear_edittext);
        textEditLayout.setVisibility(View.INVISIBLE);


        // setup receives frameIndex, the unscaled plus-button bitmap and the screen size, after
        // any frame bitmap has been given to the view.
        stickerView.setup(frameIndex,
                btnBg, screenSize);

        density = getResources().getDisplayMetrics().density;

        // A random frame thumbnail id is used as the texture drawable, except image_text_4, which
        // becomes image_texture_1; the chosen texture is masked to the image and given a shadow.
        int tex = pickRandom(FrameIds.frameIds);
        if (tex == R.drawable.image_text_4) {
            textureResId = R.drawable.image_texture_1;
        } else {
            textureResId = tex;
        }
        stickerView.setShadowBitmap(addShadow(maskWithDrawable(textureResId)));
        stickerView.invalidate();


        LinearLayout frameStrip = (LinearLayout) findViewById(R.id.linear_frame);

        FrameLoader.populateStrip(this, frameStrip, this, collageType);
    }

    String[] sampleTexts = new String[] {"Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd", "Abcd", "Abcd", "Abcd",
            "Abcd", "Abcd"};

    String[] fontFiles =  new String[] {"fonts/fontstar1.ttf",
            "fonts/fontstar2.ttf", "fonts/fontstar3.TTF",
            "fonts/fontstar4.ttf", "fonts/fontstar5.ttf",
            "fonts/fontstar6.ttf", "fonts/fontstar7.ttf",
            "fonts/fontstar8.ttf", "fonts/fontstar9.TTF",
            "fonts/fontstar10.ttf", "fonts/fontstar11.ttf",
            "fonts/fontstar12.ttf", "fonts/fontstar13.ttf",
            "fonts/fontstar14.TTF", "fonts/fontstar15.ttf"};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                if ((resultCode == RESULT_OK) && (data != null) && (data.getStringExtra("path") != null)) {
                    new LoadGalleryImageTask(this).execute(new String[]{data.getStringExtra("path")});
                }
            } else if (requestCode == 105) {
                if ((resultCode == RESULT_OK) && (data != null)) {
                    String stickerPath = data.getStringExtra("path");
                    if (stickerPath != null) {
                        LoadStickerImageTask iAsyncTask = new LoadStickerImageTask(this, stickerPath);
                        iAsyncTask.execute(new String[]{stickerPath});
                    }
                }
            } else if (requestCode == 200) {
                @SuppressWarnings("unused") boolean bitmapChanged = true;
                if (data != null) {
                    Bundle bitmapBundle = data.getExtras();
                    if (bitmapBundle != null) {
                        bitmapChanged = bitmapBundle.getBoolean("bitmapchanged");
                    }
                }
            } else if (requestCode == 101) {
                try {
                    String savedPath = data.getExtras().getString("savepath");
                    if (savedPath != null) {
                        LoadSavedPathTask lTask = new LoadSavedPathTask(this, savedPath);
                        lTask.execute(new String[]{savedPath});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            setResult(RESULT_CANCELED);
        }
    }


    @Override
    public void onBackPressed() {
        hideOpenPanels();
    }


    @Override
    public void onClick(View v) {
        // Closing the draw panel turns drawing off; opening it turns drawing on and hides the five
        // other panels.
        if (v.getId() == R.id.main_draw) {
            if (drawLayout.isShown()) {
                stickerView.setDrawingEnabled(false);
                drawLayout.setVisibility(View.GONE);
            } else {
                stickerView.setDrawingEnabled(true);
                textEditLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                textOptionsLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.VISIBLE);
                drawLayout.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.animation_1));

            }

        } else if (v.getId() == R.id.main_sticker) {
            // The sticker picker is a dialog; stickerLayout itself is only hidden here, never
            // shown.
            stickerView.setDrawingEnabled(false);
            if (stickerLayout.getVisibility() == View.VISIBLE) {
                stickerLayout.setVisibility(View.GONE);
            } else {
                textEditLayout.setVisibility(View.GONE);
                textOptionsLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                showStickerDialog();
            }
        } else if (v.getId() == R.id.imageview_stickers) {
                stickerLayout.setVisibility(View.GONE);
            }
        else if (v.getId() == R.id.main_frame) {
            stickerView.setDrawingEnabled(false);

            if (frameLayout.getVisibility() == View.VISIBLE) {
                frameLayout.setVisibility(View.GONE);
            } else {
                textEditLayout.setVisibility(View.GONE);
                textOptionsLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.animation_1));

            }

        } else if (v.getId() == R.id.main_texture) {
            stickerView.setDrawingEnabled(false);

            if (textureLayout.getVisibility() == View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
            } else {
                textureLayout.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.animation_1));
                textEditLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                textOptionsLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.VISIBLE);
                drawLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imageview_done) {
            textureLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.main_text) {
            stickerView.setDrawingEnabled(false);

            if (textEditLayout.getVisibility() == View.VISIBLE) {
                textEditLayout.setVisibility(View.GONE);
            } else {
                textOptionsLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                showTextDialog();
            }
        } else if (v.getId() == R.id._draw_hand5) {
            // Undo and redo leave drawing enabled.
            stickerView.setDrawingEnabled(true);
            stickerView.undoDrawing();
        } else if (v.getId() == R.id._draw_hand6) {
            stickerView.setDrawingEnabled(true);
            stickerView.redoDrawing();
        } else if (v.getId() == R.id._draw_hand7) {
            stickerView.setDrawingEnabled(false);
            if (drawLayout.isShown()) {
                drawLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id._draw_hand3) {
            stickerView.setDrawingEnabled(true);
            // Toggles between VISIBLE and INVISIBLE, so the seek bar keeps its space in the layout
            // when hidden.
            if (drawWidthSeekBar.isShown()) {
                drawWidthSeekBar.setVisibility(View.INVISIBLE);
            } else {
                drawWidthSeekBar.setVisibility(View.VISIBLE);
            }

        } else if (v.getId() == R.id._draw_hand4) {
            stickerView.setDrawingEnabled(true);
            // false makes the picker start from "color_1", the drawing colour.
            pickingTextColor = false;
            openColorPicker();
        } else if (v.getId() == R.id.imgview_Done1) {
            // The typed text is added as a sticker first, then the edit panel is swapped for the
            // text options panel.
            applyTextSticker();
            textEditLayout.setVisibility(View.INVISIBLE);
            textEditLayout.startAnimation(AnimationUtils.loadAnimation(
                    getApplicationContext(), R.anim.animation_3));
            textOptionsLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.imgview_Color1) {
            stickerView.setDrawingEnabled(false);
            pickingTextColor = true;
            openColorPicker();
        } else if (v.getId() == R.id.main_text_done) {
            textOptionsLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.main_save) {
            // Any exception during capture or hand-off shows the retry toast instead of crashing.
            try {

                Bitmap finalBitmap = null;

                // The save is refused while stickerCount does not exceed the view's slot count.
                if ((stickerCount <= stickerView.getSlotCount())) {
                    Toast.makeText(ActStickerPath4.this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
                    return ;
                }else if (captureCollageBitmap() != null) {
                    finalBitmap = captureCollageBitmap();
                }else{
                    Toast.makeText(ActStickerPath4.this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    return ;
                }
                saveCollage(finalBitmap);
            } catch (Exception e) {
                Toast.makeText(ActStickerPath4.this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    protected void onDestroy() {
        try{
            FileDeleter.deleteDirectory(Environment.getExternalStorageDirectory()+
                    "/dcim/"+AppConfig.folderName+"/temp");
        }catch (Exception e){
        }
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        if (adProgressDialog.isShowing() || adProgressDialog != null) {
            adProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        try {
            if (fbInterstitial != null) {
                fbInterstitial.destroy();
            }
            if (adProgressDialog.isShowing() || adProgressDialog != null) {
                adProgressDialog.dismiss();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }


    @Override
    public void onStickerResourceChosen(int res) {

        if (useTexture) {
            stickerView.applyResource(res);
        } else {
            Bitmap src = BitmapFactory.decodeResource(getResources(), res);

            StickerItem item = new StickerItem(src, getResources());
            stickerView.addItem(item);
            item.setBorderVisible(false);
            item.setSticker(true);
            int[]  defaultSize  =  {  stickerView.getImage().getWidth(),  stickerView.getImage().getHeight()  };
            boolean fitDefaultSize  =  true;
            stickerView.fitLastItem(this,fitDefaultSize,defaultSize);
            if(stickerDialog.isShowing()){
                stickerDialog.dismiss();
            }

        }
        stickerView.invalidate();
    }
    @Override
    public void onItemSelected(Object previousObj, TouchInfo touchInfo,
                                 int clicked) {
        if (previousObj == null) {
            return;
        }
        if (previousObj instanceof StickerItem && !((StickerItem) previousObj).isSticker()) {
            this.selectedSticker = ((StickerItem) previousObj);
            touchState = touchInfo;
            Dialog doubleClickDialog = new Dialog(ActStickerPath4.this);
            doubleClickDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            doubleClickDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            doubleClickDialog.setContentView(R.layout.d01925);
            doubleClickDialog.setCancelable(false);
            doubleClickDialog.show();
            LinearLayout filterBtn = (LinearLayout) doubleClickDialog.findViewById(R.id.double_filter);
            LinearLayout replaceImage = (LinearLayout) doubleClickDialog.findViewById(R.id.double_replace_image);
            LinearLayout cancelBtn = (LinearLayout) doubleClickDialog.findViewById(R.id.double_btn_cancel);
            LinearLayout flip = (LinearLayout) doubleClickDialog.findViewById(R.id.double_flip_image);
            cancelBtn.setOnClickListener(new DialogNoListener(this,doubleClickDialog));
            flip.setOnClickListener(new DoubleFlipListener(this,doubleClickDialog,previousObj));
            filterBtn.setOnClickListener(new ItemFilterClickListener(this,doubleClickDialog,previousObj));
            replaceImage.setOnClickListener(new ReplaceImageClickListener(this,doubleClickDialog));
        } else {
            Dialog alert = new Dialog(ActStickerPath4.this);
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert.setContentView(R.layout.d01284);
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.setCanceledOnTouchOutside(false);
            Button btnYes = (Button) alert.findViewById(R.id.dialogYes);
            Button btnNo = (Button) alert.findViewById(R.id.dialogNo);
            btnYes.setOnClickListener(new DialogYesListener3(this,previousObj,alert));
            btnNo.setOnClickListener(new DialogNoListener(this,alert));
            alert.show();
        }
    }

    @Override
    public void onTextColorChanged(int col) {
        if (Color.parseColor("#123123") == col) {
            yuku.ambilwarna.AmbilWarnaDialog colorDialog = new yuku.ambilwarna.AmbilWarnaDialog(
                    this, Color.RED, true, new TextColorPickListener(this));
            colorDialog.show();
        } else {
            textEditText.setTextColor(col);
        }
    }

    @Override
    public void onTextBackgroundChanged(int col) {
        if (Color.parseColor("#f2f1f0") == col) {
            yuku.ambilwarna.AmbilWarnaDialog colorDialog = new yuku.ambilwarna.AmbilWarnaDialog(
                    this, Color.RED, true, new TextBackgroundPickListener(this));
            colorDialog.show();

        } else if (Color.parseColor("#123123") == col) {
            textBackgroundColor = 0;
            textEditText.setBackgroundColor(0);
        } else {
            textBackgroundColor = col;
            textEditText.setBackgroundColor(col);
        }
        textOpacitySeekBar.setProgress(255);
    }

    /**
     * Empty text only shows a toast. Otherwise the sticker uses fontPath, a size of 35 dp in
     * pixels and the saved "color_2" colour, and is placed left of and above the screen centre.
     * Example: density 3.0 and screen 1080x1920 give size 105, centre (540, 960) and the rect
     * (330, 910, 640, 960).
     */
    public void applyTextSticker() {
        stickerView.setDrawingEnabled(false);
        String text = textInput.getText().toString();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "Please Add Text",Toast.LENGTH_SHORT).show();
        } else {
            int x;
            int y;
            x = screenSize.x / 2;
            y = screenSize.y /2;
            int maxTextSize = 0;
            Resources r = getResources();
            maxTextSize = (int) (35 * density);

            int defaultColor = PreferenceManager.getDefaultSharedPreferences(ActStickerPath4.this)
                    .getInt("color_2",-845543);

            textSticker = new TextSticker(text, fontPath, maxTextSize,
                    defaultColor, toHexColor(defaultColor), r,getBaseContext());

            textSticker.setSelected(true);
            textSticker.setBorderVisible(true);
            stickerView.addItem(textSticker);
            float maxRange = maxTextSize * 2;
            float xPos = x - maxRange;
            float yPos = y - 50;
            float txPos = x + 100;
            float tyPos = y;
            RectF defaultRect = new RectF(xPos, yPos, txPos, tyPos);
            stickerView.layoutLastItem(this, defaultRect, null);
            stickerView.invalidate();
        }
    }

    @Override
    public void onItemSelected(int frame) {
        if (frameIndex != frame) {
            frameIndex = frame;
            stickerView.changeFrame(loadScaledBitmap(frameIndex, true), frameIndex);
            Bitmap src = maskWithDrawable(textureResId);
            stickerView.setShadowBitmap(addShadow(src));
            refreshStickerPositions(frameIndex);
            stickerView.invalidate();
        }
        frameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFontSelected(Object path) {
        Typeface tf = Typeface.createFromAsset(getAssets(), path.toString());
        textEditText.setTypeface(tf);
    }

    /**
     * slot is stored 1-based, and the gallery result for request 100 fills it.
     */
    @Override
    public void onDimensionsChanged(int color, int slot) {
        // The color argument is ignored; only the slot is kept for the next placement.
        selectedIndex = slot;
        textEditLayout.setVisibility(View.GONE);
        drawLayout.setVisibility(View.GONE);
        stickerView.setDrawingEnabled(false);
        openGalleryPicker();
    }
}
