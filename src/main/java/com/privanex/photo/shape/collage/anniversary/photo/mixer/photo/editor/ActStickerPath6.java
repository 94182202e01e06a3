/*
 * Runs a shape-collage editor screen that shows a frame image with outlined slots in a
 * StickerPathView. Tapping a slot opens a gallery screen, and the returned photo is placed in that
 * slot, clipped by the slot's outline. Toolbar buttons open frame, drawing, texture, sticker and
 * text panels; opening one hides the others, and the back key closes them one at a time. Changing
 * the frame moves the placed photos into the new slots, and save renders the view into a bitmap
 * that a background task writes out. computeFrameRect stores scaleX and scaleY, and the code that
 * turns outline points into screen coordinates must run after it.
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
 * The activity is its own listener for taps, slot picks, item selections and colour picks, so the
 * view, adapters and dialogs all call back into this one object.
 */
public class ActStickerPath6 extends Activity implements View.OnClickListener, DimensionCallback, ItemSelectCallback, ColorSelectListener {
    /**
     * Set in onCreate from AppPaths.workDirPath and created on disk if absent; it is static, so
     * all instances share it.
     */
    private static File saveDirectory;
    StickerAdapter stickerAdapter;
    private Dialog stickerDialog;
    private ImageView emojiButton;
    private ImageView loveButton;
    private ImageView flowerButton;
    private ImageView comicButton;
    Bitmap selectedBitmap;
    boolean imageChanged;
    String imagePath;
    private Bitmap frameBitmap;
    /**
     * One-based slot number from onDimensionsChanged; addPhoto subtracts one to index the centre
     * and outline arrays.
     */
    private int selectedPosition;
    /**
     * Supplies slot centres for a frame key through getPositions; outlines come from the static
     * FramePathStore.getPathPoints.
     */
    private FramePathStore frameData;
    private LinearLayout filterContainer;
    private EditText mainEditText;
    private String fontName;
    private TextSticker textSticker;
    /**
     * Chooses which preference key openColorPicker reads: "color_2" when true (text), "color_1"
     * when false (freehand drawing).
     */
    boolean isTextColor;
    private View textureLayout;
    private View drawLayout;
    int selectedTab;
    private View frameLayout;
    StickerItem selectedItem;
    private LinearLayout editTextLayout;
    private LinearLayout textLayout;
    private View stickerLayout;
    /**
     * Multipliers from frame-image coordinates to view pixels, overwritten by every
     * computeFrameRect call and read when outline points become Path coordinates.
     */
    private float scaleX;
    private float scaleY;
    /**
     * Screen size from getDisplaySize in onCreate; used for bitmap loading bounds, text placement
     * and the frame-to-view scale.
     */
    private Point screenSize;
    /**
     * Both the drawable resource id of the frame image and the key into FramePathStore; 0 means no
     * frame bitmap was set in onCreate.
     */
    private int frameIndex;
    /**
     * Drawable used to texture the frame area; picked at random in onCreate and reused whenever
     * the frame changes.
     */
    int textureResource;
    private float density;
    private SeekBar drawSizeSeekBar;
    /**
     * Touch point saved when a photo item is selected; replacePhoto tests it against the slot
     * region.
     */
    private TouchInfo touchInfo;
    private int frameType;
    StickerPathView stickerPathView;
    LoadingDialog loadingDialog;
    Context context;
    private InterstitialAd interstitialAd;
    com.facebook.ads.InterstitialAd fbInterstitialAd;
    ProgressDialog progressDialog;
    ImageView keyboardButton;
    ImageView typefaceButton;
    ImageView colorButton;
    ImageView texturesButton;
    ImageView alignButton;
    ImageView doneButton;
    TextEditView textEditView;
    Dialog textDialog;
    GridView fontGridView;
    FontAdapter fontAdapter;
    ColorAdapter colorAdapter;
    GridView textColorGridView;
    ColorGridAdapter colorGridAdapter;
    GridView backgroundColorGridView;
    LinearLayout colorsLayout;
    private SeekBar opacitySeekBar;
    int textBackgroundColor;
    private GridView stickerGridView;
    /**
     * Starts at 1 and goes up by one per addPhoto; save proceeds only while it is larger than the
     * count the view reports.
     */
    int imageCount = 1;
    boolean showAd = true;
    /**
     * When true, a chosen sticker resource is handed straight to the view instead of being added
     * as a new sticker item.
     */
    boolean stickerMode = false;
    private ArrayList imageList = new ArrayList();
    /**
     * Fifteen entries, one per path in fontPaths below; the constructor assigns arrays with the
     * same contents again.
     */
    String[] sampleTexts = {"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd"};
    String[] fontPaths = {"fonts/fontstar1.ttf", "fonts/fontstar2.ttf", "fonts/fontstar3.TTF", "fonts/fontstar4.ttf", "fonts/fontstar5.ttf", "fonts/fontstar6.ttf", "fonts/fontstar7.ttf", "fonts/fontstar8.ttf", "fonts/fontstar9.TTF", "fonts/fontstar10.ttf", "fonts/fontstar11.ttf", "fonts/fontstar12.ttf", "fonts/fontstar13.ttf", "fonts/fontstar14.TTF", "fonts/fontstar15.ttf"};
    private int photoCount = 1;

    /**
     * Reassigns the same initial values the field initialisers already gave, so construction
     * leaves the state unchanged.
     */
    public ActStickerPath6() {
        this.imageList = new ArrayList();
        this.showAd = true;
        this.sampleTexts = new String[]{"Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd", "Abcd"};
        this.fontPaths = new String[]{"fonts/fontstar1.ttf", "fonts/fontstar2.ttf", "fonts/fontstar3.TTF", "fonts/fontstar4.ttf", "fonts/fontstar5.ttf", "fonts/fontstar6.ttf", "fonts/fontstar7.ttf", "fonts/fontstar8.ttf", "fonts/fontstar9.TTF", "fonts/fontstar10.ttf", "fonts/fontstar11.ttf", "fonts/fontstar12.ttf", "fonts/fontstar13.ttf", "fonts/fontstar14.TTF", "fonts/fontstar15.ttf"};
        this.stickerMode = false;
    }

    /**
     * Returns one uniformly random element; an empty array makes nextInt(0) throw
     * IllegalArgumentException.
     */
    public static int getRandom(int[] values) {
        return values[new Random().nextInt(values.length)];
    }

    /**
     * Ubhais mirrors top to bottom and Aaadis mirrors left to right through a negative scale; any
     * other value returns the same bitmap object, not a copy.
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
        // Bitmap.createBitmap applies the matrix over the full source area with filtering, giving
        // a new bitmap of the same size.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap at the view's size.
     */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap;
        // A view that has not been measured yet is measured and laid out at its own measured size
        // at the origin before drawing; otherwise its current size and position are kept.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(-2, -2);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
        } else {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas2);
        }
        return bitmap;
    }

    @SuppressLint("NewApi")
    @Deprecated
    private static Point getDisplaySize(Display display) {
        Point point = new Point();
        try {
            display.getSize(point);
        } catch (NoSuchMethodError unused) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Decodes a drawable as RGB_565 with dithering, so the result has no alpha channel; scaled
     * controls whether density scaling is applied while decoding.
     */
    private Bitmap decodeBitmap(int resId, boolean scaled) {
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
     * Loads the chosen image into the slot picked in onDimensionsChanged; selectedPosition must be
     * at least 1 or the array lookups fail.
     */
    void addPhoto(String imagePath) {
        float[][] centers = this.frameData.getPositions(this.frameIndex);
        float[][][] outlines = FramePathStore.getPathPoints(this.frameIndex);
        Path path = new Path();
        float centerX = centers[this.selectedPosition - 1][0];
        float centerY = centers[this.selectedPosition - 1][1];
        // A zero-size rect at the slot centre; computeFrameRect only moves it into view
        // coordinates, so the outline path, not this rect, gives the shape.
        RectF slotRect = new RectF(centerX - 0.0f, centerY - 0.0f, centerX + 0.0f, centerY + 0.0f);
        Bitmap bitmap = ImageLoader.loadBitmap(this, this.screenSize.x, this.screenSize.y, true, null, imagePath);
        // Must run before the path loop, because it refreshes scaleX and scaleY for the current
        // frame image, which the loop uses to map outline points.
        RectF frameRect = computeFrameRect(this.screenSize, slotRect);
        float[][] outline = outlines[this.selectedPosition - 1];
        // the first point starts the shape, the rest extend it
        boolean first = true;
        // Each outline point (x, y) becomes (x * scaleX + bounds.left, y * scaleY + bounds.top);
        // for example, with scale 2 and bounds.left 40, x = 100 lands at 240.
        for (int i = 0; i < outline.length; i++) {
            if (first) {
                first = false;
                path.moveTo((outline[i][0] * this.scaleX) + this.stickerPathView.bounds.left, (outline[i][1] * this.scaleY) + this.stickerPathView.bounds.top);
            } else {
                path.lineTo((outline[i][0] * this.scaleX) + this.stickerPathView.bounds.left, (outline[i][1] * this.scaleY) + this.stickerPathView.bounds.top);
            }
        }
        StickerItem stickerItem = new StickerItem(bitmap, getResources());
        stickerItem.setRect(slotRect);
        stickerItem.setSticker(false);
        stickerItem.setPath(imagePath);
        stickerItem.setBorderEnabled(false);
        // The item is added first; placeItem, setItemPosition and setPhotoCount then act on the
        // view with the rect, outline and slot index for it.
        this.stickerPathView.addItem(stickerItem);
        this.stickerPathView.placeItem(getBaseContext(), frameRect, path);
        this.stickerPathView.setItemPosition(this.selectedPosition - 1);
        // The view receives the count before the increment, and the field ends one higher; the
        // self-assignment on the next line does not change it again.
        this.stickerPathView.setPhotoCount(this.photoCount++);
        this.photoCount = this.photoCount++;
    }

    /**
     * Replaces the photo of an existing slot item, keeping its slot index and any filter it
     * carried.
     */
    void replacePhoto(String imagePath, Path path, Object layer) {
        float[][] centers = this.frameData.getPositions(this.frameIndex);
        // The slot index comes from the old item, so the new photo goes back into the same outline
        // position.
        float centerX = centers[((StickerItem) layer).slot][0];
        float centerY = centers[((StickerItem) layer).slot][1];
        RectF slotRect = new RectF(centerX - 0.0f, centerY - 0.0f, centerX + 0.0f, centerY + 0.0f);
        Bitmap bitmap = ImageLoader.loadBitmap(this, this.screenSize.x, this.screenSize.y, true, null, imagePath);
        RectF frameRect = computeFrameRect(this.screenSize, slotRect);
        Region region = new Region();
        RectF rectF2 = new RectF();
        path.computeBounds(rectF2, true);
        // The path is turned into a Region clipped to its integer bounding box, so the touch point
        // from onItemSelected can be hit-tested against the shape.
        region.setPath(path, new Region((int) rectF2.left, (int) rectF2.top, (int) rectF2.right, (int) rectF2.bottom));
        for (int i2 = 0; i2 < centers.length; i2++) {
            // The test uses only the saved touchInfo, not the loop index; if the point lies
            // outside the region, no item is changed.
            if (region.contains((int) this.touchInfo.getX(), (int) this.touchInfo.getY())) {
                StickerItem stickerItem = new StickerItem(bitmap, getResources());
                stickerItem.setRect(slotRect);
                // The filter is read from the old item, or from the view when the item has none,
                // before the old item is removed from the view's list.
                StickerFilter filter = ((StickerItem) layer).getFilter();
                if (filter == null) {
                    filter = this.stickerPathView.getFilter(layer);
                }
                this.stickerPathView.getItems().remove(layer);
                stickerItem.setPath(imagePath);
                stickerItem.setSticker(false);
                stickerItem.setBorderEnabled(false);
                this.stickerPathView.addItem(stickerItem);
                this.stickerPathView.setItemPosition(((StickerItem) layer).slot);
                this.stickerPathView.placeItem(getBaseContext(), frameRect, path);
                // The saved filter is applied after placement; when neither source had one, the
                // new photo stays unfiltered.
                if (filter != null) {
                    stickerItem.setFilter(filter);
                }
                return;
            }
        }
    }

    private void saveBitmap(Bitmap bitmap) {
        // Hands the bitmap to SaveBitmapTask2, passing this activity both as context and as its
        // second argument.
        new SaveBitmapTask2(this, this, bitmap).execute();
    }

    private void initTextListeners() {
        // Ties the main text field to TextWatcherImpl for edits and TextFocusListener3 for focus
        // changes.
        this.mainEditText.addTextChangedListener(new TextWatcherImpl(this));
        this.mainEditText.setOnFocusChangeListener(new TextFocusListener3(this));
    }

    final void hideEditTextKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.mainEditText.getWindowToken(), 0);
    }

    @SuppressLint({"InflateParams"})
    private void loadFilters() {
        if (this.filterContainer != null) {
            this.filterContainer.removeAllViews();
        }
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i2 = 0; i2 < FrameIds.frameIds.length; i2++) {
            RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.d01525, null);
            // Each row's view id is its index into FrameIds.frameIds, so the click listener can
            // tell rows apart by id.
            relativeLayout.setId(i2);
            relativeLayout.setOnClickListener(new FilterClickListener3(this));
            ((ImageView) relativeLayout.findViewById(R.id.item_imageview2)).setImageResource(FrameIds.frameIds[i2]);
            this.filterContainer.addView(relativeLayout);
        }
    }

    /**
     * Unlike screenSize, which comes from the Display, this reads the resource display metrics
     * each time it is called.
     */
    final Point getScreenSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    private void openGallery() {
        // Request code 100 is matched in onActivityResult, which starts PhotoLoadTask with the
        // returned "path" extra.
        startActivityForResult(new Intent(this, ActGallery.class), 100);
    }

    public void onClickBack(View view) {
        handleBack();
    }

    // Moves the existing photos into the shapes of the given frame
    private void rearrangePhotos(int frame) {
        // Builds a new Path for each photo from the new frame's outlines and reuses the existing
        // photo items in slot order.
        float[][] centers = this.frameData.getPositions(frame);
        float[][][] outlines = FramePathStore.getPathPoints(frame);
        // The items are copied before clearItems so the loop can still walk them; anything not
        // re-added here, such as stickers and text items, is left out of the view.
        ArrayList arrayList = new ArrayList(this.stickerPathView.getItems());
        this.stickerPathView.clearItems();
        int i3 = 0;
        for (Object next : arrayList) {
            if ((next instanceof StickerItem) && !((StickerItem) next).isSticker()) {
                StickerItem stickerItem = (StickerItem) next;
                // Photos beyond the new frame's slot count are skipped; for example, four photos
                // moved into a three-slot frame keep only the first three in list order.
                if (i3 < outlines.length) {
                    float centerX = centers[i3][0];
                    float centerY = centers[i3][1];
                    // Called once per photo before the outline loop, so scaleX and scaleY match
                    // the new frame image when its points are mapped.
                    RectF frameRect = computeFrameRect(this.screenSize, new RectF(centerX - 0.0f, centerY - 0.0f, centerX + 0.0f, centerY + 0.0f));
                    Path path = new Path();
                    boolean first = true;
                    float[][] outline = outlines[i3];
                    for (int i = 0; i < outline.length; i++) {
                        if (first) {
                            first = false;
                            path.moveTo((outline[i][0] * this.scaleX) + this.stickerPathView.bounds.left, (outline[i][1] * this.scaleY) + this.stickerPathView.bounds.top);
                        } else {
                            path.lineTo((outline[i][0] * this.scaleX) + this.stickerPathView.bounds.left, (outline[i][1] * this.scaleY) + this.stickerPathView.bounds.top);
                        }
                    }
                    stickerItem.setRect(frameRect);
                    stickerItem.setBorderEnabled(false);
                    this.stickerPathView.addItem(stickerItem);
                    this.stickerPathView.placeItem(getBaseContext(), frameRect, path);
                    this.stickerPathView.setItemPosition(i3);
                    this.stickerPathView.invalidate();
                    i3++;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.main_draw) {
            // The draw button toggles: a visible draw panel is hidden and drawing turned off,
            // otherwise drawing is turned on and every other panel is hidden.
            if (this.drawLayout.isShown()) {
                this.stickerPathView.setDrawingEnabled(false);
                this.drawLayout.setVisibility(8);
            } else {
                this.stickerPathView.setDrawingEnabled(true);
                this.editTextLayout.setVisibility(8);
                this.textureLayout.setVisibility(8);
                this.stickerLayout.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.frameLayout.setVisibility(8);
                this.drawLayout.setVisibility(0);
                this.drawLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
            }
        } else if (view.getId() == R.id.main_sticker) {
            this.stickerPathView.setDrawingEnabled(false);
            if (this.stickerLayout.getVisibility() == 0) {
                this.stickerLayout.setVisibility(8);
            } else {
                this.editTextLayout.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.textureLayout.setVisibility(8);
                this.drawLayout.setVisibility(8);
                this.frameLayout.setVisibility(8);
                showStickerDialog();
            }
        } else if (view.getId() == R.id.imageview_stickers) {
            this.stickerLayout.setVisibility(8);
        } else if (view.getId() == R.id.main_frame) {
            this.stickerPathView.setDrawingEnabled(false);
            if (this.frameLayout.getVisibility() == 0) {
                this.frameLayout.setVisibility(8);
            } else {
                this.editTextLayout.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.textureLayout.setVisibility(8);
                this.drawLayout.setVisibility(8);
                this.stickerLayout.setVisibility(8);
                this.frameLayout.setVisibility(0);
                this.frameLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
            }
        } else if (view.getId() == R.id.main_texture) {
            this.stickerPathView.setDrawingEnabled(false);
            if (this.textureLayout.getVisibility() == 0) {
                this.textureLayout.setVisibility(8);
            } else {
                this.textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
                this.editTextLayout.setVisibility(8);
                this.stickerLayout.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.frameLayout.setVisibility(8);
                this.textureLayout.setVisibility(0);
                this.drawLayout.setVisibility(8);
            }
        } else if (view.getId() == R.id.imageview_done) {
            this.textureLayout.setVisibility(8);
        } else if (view.getId() == R.id.main_text) {
            this.stickerPathView.setDrawingEnabled(false);
            if (this.editTextLayout.getVisibility() == 0) {
                this.editTextLayout.setVisibility(8);
            } else {
                this.textLayout.setVisibility(8);
                this.textureLayout.setVisibility(8);
                this.stickerLayout.setVisibility(8);
                this.frameLayout.setVisibility(8);
                this.drawLayout.setVisibility(8);
                showTextDialog();
            }
        } else if (view.getId() == R.id._draw_hand5) {
            this.stickerPathView.setDrawingEnabled(true);
            this.stickerPathView.undoDrawing();
        } else if (view.getId() == R.id._draw_hand6) {
            this.stickerPathView.setDrawingEnabled(true);
            this.stickerPathView.redoDrawing();
        } else if (view.getId() == R.id._draw_hand7) {
            this.stickerPathView.setDrawingEnabled(false);
            if (this.drawLayout.isShown()) {
                this.drawLayout.setVisibility(8);
            }
        } else if (view.getId() == R.id._draw_hand3) {
            this.stickerPathView.setDrawingEnabled(true);
            if (this.drawSizeSeekBar.isShown()) {
                this.drawSizeSeekBar.setVisibility(4);
            } else {
                this.drawSizeSeekBar.setVisibility(0);
            }
        } else if (view.getId() == R.id._draw_hand4) {
            this.stickerPathView.setDrawingEnabled(true);
            this.isTextColor = false;
            openColorPicker();
        } else if (view.getId() == R.id.imgview_Done1) {
            addText();
            this.editTextLayout.setVisibility(4);
            this.editTextLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_3));
            this.textLayout.setVisibility(0);
        } else if (view.getId() == R.id.imgview_Color1) {
            this.stickerPathView.setDrawingEnabled(false);
            this.isTextColor = true;
            openColorPicker();
        } else if (view.getId() == R.id.main_text_done) {
            this.textLayout.setVisibility(8);
        } else if (view.getId() == R.id.main_save) {
            try {
                if (this.photoCount > this.stickerPathView.getPhotoCount()) {
                    // captureView renders the view again on the next line, so the bitmap that is
                    // saved is a second render, not the one checked here.
                    if (captureView() != null) {
                        saveBitmap(captureView());
                    } else {
                        Toast.makeText(this, "Something Wrong Please Try Again !!!", 1).show();
                    }
                } else {
                    Toast.makeText(this, "Please Add photo and create collage !!!", 1).show();
                }
            } catch (Exception unused) {
                Toast.makeText(this, "Something Wrong Please Try Again !!!", 1).show();
            }
        }
    }

    // Texture drawable cut to the opaque area of the frame image
    protected Bitmap createTextureBitmap(int resId) {
        Bitmap image = this.stickerPathView.getImage();
        int width = image.getWidth();
        Rect rect = new Rect(0, 0, width, image.getHeight());
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(resId);
        Bitmap createBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        drawable.setBounds(rect);
        drawable.draw(canvas);
        // Two int arrays of width × height are allocated; a 1000 × 1000 frame image needs two
        // arrays of one million ints, about 4 MB each.
        int size = rect.width() * rect.height();
        int[] iArr = new int[size];
        int[] iArr2 = new int[size];
        image.getPixels(iArr, 0, rect.width(), 0, 0, rect.width(), rect.height());
        createBitmap.getPixels(iArr2, 0, rect.width(), 0, 0, rect.width(), rect.height());
        for (int i3 = 0; i3 < size; i3++) {
            if (iArr[i3] == 0) {
                iArr2[i3] = 0;
            }
        }
        createBitmap.setPixels(iArr2, 0, rect.width(), 0, 0, rect.width(), rect.height());
        return createBitmap;
    }

    // Plain color cut to the opaque area of the frame image
    protected Bitmap createColorBitmap(int color) {
        Bitmap image = this.stickerPathView.getImage();
        int width = image.getWidth();
        Rect rect = new Rect(0, 0, width, image.getHeight());
        Bitmap createBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawColor(color);
        int size = rect.width() * rect.height();
        int[] iArr = new int[size];
        int[] iArr2 = new int[size];
        image.getPixels(iArr, 0, rect.width(), 0, 0, rect.width(), rect.height());
        createBitmap.getPixels(iArr2, 0, rect.width(), 0, 0, rect.width(), rect.height());
        for (int i3 = 0; i3 < size; i3++) {
            if (iArr[i3] == 0) {
                iArr2[i3] = 0;
            }
        }
        createBitmap.setPixels(iArr2, 0, rect.width(), 0, 0, rect.width(), rect.height());
        return createBitmap;
    }

    /**
     * Returns a bitmap the size of the input with a solid black blurred silhouette under the
     * original, so shadow spreading past the edges is cut off.
     */
    public Bitmap addShadow(Bitmap bitmap) {
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.SOLID));
        int[] iArr = new int[2];
        // extractAlpha with a blur mask writes the offset of the expanded alpha bitmap into the
        // two-element array; drawing at that offset lines the shadow up with the source.
        Bitmap extractAlpha = bitmap.extractAlpha(paint, iArr);
        paint = new Paint();
        paint.setColor(-16777216);
        canvas.drawBitmap(extractAlpha, (float) iArr[0], (float) iArr[1], paint);
        // The alpha bitmap is recycled once drawn, and the original is then drawn on top at the
        // origin.
        extractAlpha.recycle();
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        return createBitmap;
    }

    // Maps a rect in frame image coordinates to view coordinates and stores the scale factors
    public RectF computeFrameRect(Point point, RectF rectF) {
        RectF rectF2 = new RectF();
        Bitmap image = this.stickerPathView.getImage();
        float f = (float) point.x;
        float f2 = (float) point.y;
        int height = image.getHeight() / 1;
        int width = image.getWidth() / 1;
        float heightScale = (((float) ((int) (f2 - (this.stickerPathView.bounds.top * 2.0f)))) * 1.0f) / ((float) height) * 1.0f;
        float widthScale = (((float) ((int) (f - (this.stickerPathView.bounds.left * 2.0f)))) * 1.0f) / ((float) width) * 1.0f;
        this.scaleX = widthScale;
        this.scaleY = heightScale;
        // Right and bottom are shifted by bounds.left and bounds.top like left and top, so a
        // zero-size input at (250, 450) maps to the zero-size rect (540, 960, 540, 960).
        rectF2.set((rectF.left * widthScale) + this.stickerPathView.bounds.left, (rectF.top * heightScale) + this.stickerPathView.bounds.top, (widthScale * rectF.right) + this.stickerPathView.bounds.left, (heightScale * rectF.bottom) + this.stickerPathView.bounds.top);
        return rectF2;
    }

    public void openColorPicker() {
        // Both keys fall back to the same default colour when nothing is stored yet.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        int color;
        if (this.isTextColor) {
            color = defaultSharedPreferences.getInt("color_2", -845543);
        } else {
            color = defaultSharedPreferences.getInt("color_1", -845543);
        }
        // The third argument enables the alpha slider of the AmbilWarna picker; ColorPickListener
        // receives the preferences along with the activity.
        new AmbilWarnaDialog(this, color, true, new ColorPickListener(this, defaultSharedPreferences)).show();
    }

    @Override
    public void onDimensionsChanged(int i, int position) {
        this.selectedPosition = position;
        this.editTextLayout.setVisibility(8);
        this.drawLayout.setVisibility(8);
        this.stickerPathView.setDrawingEnabled(false);
        openGallery();
    }

    @Override
    public void onFontSelected(Object obj) {
        // The selected object's string form is used as an asset path for the typeface; a path that
        // does not exist makes createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(getAssets(), obj.toString());
        this.textEditView.setTypeface(typeface);
    }

    @Override
    public void onItemSelected(Object obj, TouchInfo touchInfo, int i) {
        if (obj != null) {
            if ((obj instanceof StickerItem) && !((StickerItem) obj).isSticker()) {
                this.selectedItem = (StickerItem) obj;
                // The item and touch point are kept for replacePhoto, which needs both after the
                // gallery returns.
                this.touchInfo = touchInfo;
                Dialog dialog = new Dialog(this);
                // Feature 1 is FEATURE_NO_TITLE, and the transparent background lets the layout
                // draw its own shape.
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setContentView(R.layout.d01925);
                // The dialog cannot be cancelled by the back key, so one of its buttons must
                // dismiss it.
                dialog.setCancelable(false);
                dialog.show();
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.double_filter);
                LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.double_replace_image);
                ((LinearLayout) dialog.findViewById(R.id.double_btn_cancel)).setOnClickListener(new DialogNoListener(this, dialog));
                ((LinearLayout) dialog.findViewById(R.id.double_flip_image)).setOnClickListener(new FlipImageListener(this, dialog, obj));
                linearLayout.setOnClickListener(new ItemFilterClickListener(this, dialog, obj));
                linearLayout2.setOnClickListener(new ReplaceImageClickListener(this, dialog));
            } else {
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.d01284);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCanceledOnTouchOutside(false);
                Button button = (Button) dialog.findViewById(R.id.dialogYes);
                Button button2 = (Button) dialog.findViewById(R.id.dialogNo);
                button.setOnClickListener(new DialogYesListener2(this, obj, dialog));
                button2.setOnClickListener(new DialogNoListener(this, dialog));
                dialog.show();
            }
        }
    }

    /**
     * Writes the bitmap as a PNG named after AppConstants.fileName into DCIM/<app name>/ on
     * external storage, then asks the media scanner to index it; it returns false if an IO error
     * occurs.
     */
    public boolean saveImage(String str, int index, Bitmap bitmap) {
        boolean z = true;
        String dirPath = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().toString()))
                .append("/DCIM/")
                .append(getApplicationContext().getResources().getString(R.string.app_name))
                .append("/").toString();
        try {
            File file = new File(dirPath);
            if (!file.exists()) {
                // The mkdirs result is not checked; if the folder cannot be made, opening the file
                // stream throws and the method returns false.
                file.mkdirs();
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            File imageFile = new File(dirPath, new StringBuilder(String.valueOf(AppConstants.fileName)).append(".png").toString());
            intent.setData(Uri.fromFile(imageFile));
            // createNewFile leaves an existing file alone, and FileOutputStream then truncates it,
            // so a second save with the same name replaces the first.
            imageFile.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            // The PNG is compressed fully into memory before writing, and the finally block closes
            // the stream even when the write fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            try {
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
            } finally {
                fileOutputStream.close();
            }
            sendBroadcast(intent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            z = false;
        } catch (IOException e2) {
            e2.printStackTrace();
            z = false;
        }
        return z;
    }

    private String toHexColor(int i) {
        // Masking with ~0 keeps every bit, so a negative ARGB value prints as eight hex digits
        // including alpha; Color.RED becomes "#FFFF0000", while %06X only pads shorter values to
        // six digits.
        return String.format("#%06X", Integer.valueOf(i & ~0));
    }

    private void showStickerDialog() {
        // A new full-screen dialog and adapter are built on every call, and the four category
        // buttons are wired to their own listeners.
        this.stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.stickerDialog.setContentView(R.layout.dialog_sticker);
        this.stickerDialog.setCancelable(true);
        this.stickerDialog.setCanceledOnTouchOutside(true);
        this.stickerGridView = (GridView) this.stickerDialog.findViewById(R.id.gridViewSticker);
        // The activity is passed as the adapter's callback, so a chosen sticker comes back through
        // onStickerResourceChosen.
        this.stickerAdapter = new StickerAdapter(this, R.layout.d01127, StickerData.stickers, this);
        this.stickerGridView.setAdapter(this.stickerAdapter);
        this.emojiButton = (ImageView) this.stickerDialog.findViewById(R.id.imgview_sticker_emoji);
        this.loveButton = (ImageView) this.stickerDialog.findViewById(R.id.imgview_sticker_love);
        this.flowerButton = (ImageView) this.stickerDialog.findViewById(R.id.imgview_sticker_flower);
        this.comicButton = (ImageView) this.stickerDialog.findViewById(R.id.imgview_sticker_comic);
        this.emojiButton.setOnClickListener(new EmojiStickerClickListener(this));
        this.loveButton.setOnClickListener(new LoveStickerClickListener(this));
        this.flowerButton.setOnClickListener(new FlowerStickerClickListener(this));
        this.comicButton.setOnClickListener(new ComicStickerClickListener(this));
        this.stickerDialog.show();
    }

    private void showTextDialog() {
        this.textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.textDialog.setContentView(R.layout.d01527);
        this.textDialog.setCancelable(true);
        this.textDialog.setCanceledOnTouchOutside(true);
        this.textDialog.show();
        ((RelativeLayout) this.textDialog.findViewById(R.id.main_text_relative2)).getLayoutParams().height = ScreenUtils.screenHeight / 2;
        this.keyboardButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_kb);
        this.typefaceButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_typeface);
        this.colorButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_color);
        this.texturesButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_textures);
        this.alignButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_align);
        this.doneButton = (ImageView) this.textDialog.findViewById(R.id.main_text_img_done);
        this.textEditView = (TextEditView) this.textDialog.findViewById(R.id.main_text_edittext);
        this.fontGridView = (GridView) this.textDialog.findViewById(R.id.main_text_gridView);
        this.textColorGridView = (GridView) this.textDialog.findViewById(R.id.main_text_gv_colors);
        this.backgroundColorGridView = (GridView) this.textDialog.findViewById(R.id.main_text_colors2);
        this.colorsLayout = (LinearLayout) this.textDialog.findViewById(R.id.linearColors1);
        this.opacitySeekBar = (SeekBar) this.textDialog.findViewById(R.id.main_text_seekbar);
        // Gravity 17 is CENTER for the text being edited.
        this.textEditView.setGravity(17);
        this.opacitySeekBar.setOnSeekBarChangeListener(new TextAlphaSeekListener(this));
        this.doneButton.setOnClickListener(new DoneClickListener(this));
        this.texturesButton.setOnClickListener(new TextTextureClickListener(this));
        this.alignButton.setOnClickListener(new TextAlignClickListener(this));
        this.colorButton.setOnClickListener(new ColorClickListener(this));
        this.typefaceButton.setOnClickListener(new TypefaceClickListener2(this));
        this.keyboardButton.setOnClickListener(new TextKeyboardClickListener(this));
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(2, 1);
    }

    /**
     * Shows the interstitial only once it has loaded; otherwise it starts a load, so an early call
     * shows nothing.
     */
    final void showInterstitial() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    final void loadInterstitial() {
        // Needs interstitialAd to be non-null, which onCreate ensures before its first call here.
        if (!this.interstitialAd.isLoaded()) {
            AdRequest request = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            this.interstitialAd.loadAd(request);
        }
    }

    final void delayAd() {
        // A Handler created on the main thread runs AdDelayRunnable3 about two seconds later on
        // that thread.
        new Handler().postDelayed(new AdDelayRunnable3(this), 2000L);
    }

    /**
     * Adds the main text field's content as an editable, selected TextSticker near the screen
     * centre; empty text only shows a toast.
     */
    public void addText() {
        this.stickerPathView.setDrawingEnabled(false);
        String text = this.mainEditText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "Please Add Text", 0).show();
            return;
        }
        int i = this.screenSize.x / 2;
        int i2 = this.screenSize.y / 2;
        Resources resources = getResources();
        int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", -845543);
        // 35 dp converted to pixels; at density 3 that is 105 px.
        int textSize = (int) (35.0f * this.density);
        this.textSticker = new TextSticker(text, this.fontName, textSize, color, toHexColor(color), resources, getBaseContext());
        this.textSticker.setEditable(true);
        this.textSticker.setSelected(true);
        this.stickerPathView.addItem(this.textSticker);
        // On a 1080 × 1920 screen with size 105, the rect is left 540 − 210 = 330, top 910, right
        // 640, bottom 960; a null path means no clip outline.
        this.stickerPathView.placeItem(this, new RectF((float) i - textSize * 2, (float) (i2 - 50), (float) (i + 100), (float) i2), null);
        this.stickerPathView.invalidate();
    }

    private Bitmap captureView() {
        // Renders the whole view into a bitmap of its current size; a view with zero width or
        // height makes createBitmap throw, which the save handler catches.
        Bitmap createBitmap = Bitmap.createBitmap(this.stickerPathView.getWidth(), this.stickerPathView.getHeight(), Bitmap.Config.ARGB_8888);
        this.stickerPathView.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    @Override
    public void onStickerResourceChosen(int resId) {
        // In stickerMode the resource goes to the view as is; otherwise a fixed, non-editable
        // sticker item is made and placed using the frame image size.
        if (this.stickerMode) {
            this.stickerPathView.setStickerResource(resId);
        } else {
            StickerItem stickerItem = new StickerItem(BitmapFactory.decodeResource(getResources(), resId), getResources());
            this.stickerPathView.addItem(stickerItem);
            stickerItem.setEditable(false);
            stickerItem.setSticker(true);
            int[] size = {this.stickerPathView.getImage().getWidth(), this.stickerPathView.getImage().getHeight()};
            this.stickerPathView.placeSticker(this, true, size);
            // The dialog is closed only if it is showing, so a pick made while it is already gone
            // does not dismiss it again.
            if (this.stickerDialog.isShowing()) {
                this.stickerDialog.dismiss();
            }
        }
        this.stickerPathView.invalidate();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_main_6);
        try {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setMessage("Showing AD...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            this.fbInterstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
            this.fbInterstitialAd.loadAd();
            this.fbInterstitialAd.setAdListener(new FacebookAdListener3(this));
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.adView);
            if (ScreenUtils.isNetworkAvailable(getApplicationContext())) {
                // When there is no network, the ad container height is set to 0 so it takes no
                // space; any failure in this ad block is caught and ignored.
                com.google.a.a.a.a.a(true, false, this);
            } else {
                relativeLayout.getLayoutParams().height = 0;
            }
        } catch (Exception unused) {
        }
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        this.interstitialAd.setAdListener(new InterstitialAdListener(this));
        // The first ad load starts as soon as the ad unit and listener are set.
        loadInterstitial();
        this.textBackgroundColor = 0;
        AppPaths.isEditing = true;
        this.context = this;
        this.frameData = new FramePathStore();
        saveDirectory = new File(AppPaths.workDirPath);
        if (!saveDirectory.exists()) {
            saveDirectory.mkdirs();
        }
        File file = new File(AppPaths.secondaryDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        this.frameLayout = findViewById(R.id.main_include_frame);
        this.frameIndex = 0;
        Bundle extras = getIntent().getExtras();
        // type is read only when the "frame" key is present; otherwise frameIndex stays 0 and
        // frameType keeps its default.
        if (extras != null && extras.containsKey("frame")) {
            this.frameType = extras.getInt("type");
            this.frameIndex = extras.getInt("frame");
        }
        this.stickerPathView = (StickerPathView) findViewById(R.id.main_stickpath);
        this.stickerPathView.setOnTapListener(this);
        this.stickerPathView.setOnButtonClickListener(this);
        int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", -845543);
        this.stickerPathView.setDrawColor(color);
        this.drawSizeSeekBar = (SeekBar) findViewById(R.id.seekbar_draw_hand);
        this.drawSizeSeekBar.setMax(50);
        this.drawSizeSeekBar.setProgress(10);
        // Brush size runs from 0 to 50 and starts at 10; DrawHandSeekListener gets the changes.
        this.drawSizeSeekBar.setOnSeekBarChangeListener(new DrawHandSeekListener(this));
        this.textureLayout = findViewById(R.id.main_include_texture);
        this.stickerLayout = findViewById(R.id.main_include_sticker);
        this.textLayout = (LinearLayout) findViewById(R.id.main_include_text2);
        this.filterContainer = (LinearLayout) findViewById(R.id.linear_filter);
        loadFilters();
        this.textureLayout.setVisibility(8);
        this.drawLayout = findViewById(R.id.linear_draw_hand2);
        this.screenSize = getDisplaySize(((WindowManager) getSystemService("window")).getDefaultDisplay());
        Bitmap plusBitmap = decodeBitmap(R.drawable.image_button_plus, false);
        if (this.frameIndex != 0) {
            // frameIndex serves both as a drawable resource id and as the key for FramePathStore's
            // centers and paths; 0 means no frame bitmap is set here.
            this.frameBitmap = decodeBitmap(this.frameIndex, true);
            this.stickerPathView.setFrameBitmap(this.frameBitmap);
            this.stickerPathView.invalidate();
        }
        this.mainEditText = (EditText) findViewById(R.id.mainEditText1);
        initTextListeners();
        this.imageList.clear();
        this.editTextLayout = (LinearLayout) findViewById(R.id.linear_edittext);
        this.editTextLayout.setVisibility(4);
        this.stickerPathView.setup(this.frameIndex, plusBitmap, this.screenSize);
        this.density = getResources().getDisplayMetrics().density;
        // A random entry of FrameIds.frameIds supplies the texture; image_text_4 is replaced by
        // image_texture_1.
        int texture = getRandom(FrameIds.frameIds);
        if (texture == R.drawable.image_text_4) {
            this.textureResource = R.drawable.image_texture_1;
        } else {
            this.textureResource = texture;
        }
        // The texture is masked to the frame shape and given a blurred shadow before it is handed
        // to the view.
        this.stickerPathView.setShadowBitmap(addShadow(createTextureBitmap(this.textureResource)));
        this.stickerPathView.invalidate();
        FrameLoader3.populateStrip(this, (LinearLayout) findViewById(R.id.linear_frame), this, this.frameType);
    }

    @Override
    protected void onDestroy() {
        try {
            FileDeleter.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
        } catch (Exception unused) {
        }
        if (this.fbInterstitialAd != null) {
            this.fbInterstitialAd.destroy();
        }
        if (this.progressDialog.isShowing() || this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        try {
            if (this.fbInterstitialAd != null) {
                this.fbInterstitialAd.destroy();
            }
            if (this.progressDialog.isShowing() || this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
        } catch (Exception unused) {
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    // Closes the top open panel, or leaves the screen when none is open
    private void handleBack() {
        this.stickerPathView.setDrawingEnabled(false);
        this.stickerPathView.setDrawingEnabled(false);
        if (this.editTextLayout.isShown()) {
            this.editTextLayout.setVisibility(8);
        } else if (this.drawLayout.isShown()) {
            this.drawLayout.setVisibility(8);
        } else if (this.textureLayout.isShown()) {
            this.textureLayout.setVisibility(8);
        } else if (this.stickerLayout.isShown()) {
            this.stickerLayout.setVisibility(8);
        } else if (this.textLayout.isShown()) {
            this.textLayout.setVisibility(8);
        } else if (this.frameLayout.isShown()) {
            this.frameLayout.setVisibility(8);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        boolean bitmapChanged = true;
        if (resultCode == -1) {
            switch (requestCode) {
                case 100:
                    // Code 100 is the slot photo from openGallery; the path is handed to
                    // PhotoLoadTask in the background.
                    if (resultCode == -1 && intent != null && intent.getStringExtra("path") != null) {
                        new PhotoLoadTask(this).execute(new String[]{intent.getStringExtra("path")});
                    }
                    break;
                case 101:
                    try {
                        // A missing extras bundle throws here and is caught by the catch block
                        // below, so a result without extras is skipped.
                        String savePath = intent.getExtras().getString("savepath");
                        if (savePath != null) {
                            new SavedPhotoTask2(this, savePath).execute(new String[]{savePath});
                        }
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                case 105:
                    // Code 105 hands the returned path to ReplacePhotoTask.
                    if (resultCode == -1 && intent != null) {
                        String path = intent.getStringExtra("path");
                        if (path != null) {
                            new ReplacePhotoTask(this, path).execute(new String[]{path});
                        }
                    }
                    break;
                case 200:
                    // Code 200 reads the "bitmapchanged" flag into a local, which is not used
                    // after the switch.
                    if (intent != null) {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            bitmapChanged = extras.getBoolean("bitmapchanged");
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
    public void onItemSelected(int frame) {
        if (this.frameIndex != frame) {
            this.frameIndex = frame;
            this.stickerPathView.setFrame(decodeBitmap(this.frameIndex, true), this.frameIndex);
            this.stickerPathView.setShadowBitmap(addShadow(createTextureBitmap(this.textureResource)));
            // Runs after setFrame, so the computeFrameRect calls inside use the new image size for
            // the new scale.
            rearrangePhotos(this.frameIndex);
            this.stickerPathView.invalidate();
        }
        // The frame panel closes even when the same frame is picked again.
        this.frameLayout.setVisibility(8);
    }

    @Override
    public void onTextColorChanged(int i) {
        // The colour "#123123" is a marker entry that opens a custom picker starting at red
        // instead of being applied as a text colour.
        if (Color.parseColor("#123123") == i) {
            new AmbilWarnaDialog(this, Color.RED, true, new TextColorPickListener(this)).show();
        } else {
            this.textEditView.setTextColor(i);
        }
    }

    @Override
    public void onTextBackgroundChanged(int i) {
        // "#f2f1f0" opens the custom picker, "#123123" clears the background to transparent 0, and
        // any other value is stored and applied as is.
        if (Color.parseColor("#f2f1f0") == i) {
            new AmbilWarnaDialog(this, Color.RED, true, new TextBackgroundPickListener(this)).show();
        } else if (Color.parseColor("#123123") == i) {
            this.textBackgroundColor = 0;
            this.textEditView.setBackgroundColor(0);
        } else {
            this.textBackgroundColor = i;
            this.textEditView.setBackgroundColor(i);
        }
        // Every background change resets the opacity slider to 255, fully opaque.
        this.opacitySeekBar.setProgress(255);
    }
}
