/*
 * Drives every collage editor style through real user flows under Robolectric, with one
 * parameterised run per style from styles(). open() starts the style chooser and follows its
 * intent, going through a frame grid when the intent carries no frame. It keeps the editor
 * activity, its StickerPathView and the frame id in fields that every helper reads. Touch helpers
 * map frame-image coordinates to view coordinates through at(), send timed MotionEvents and
 * advance the paused main looper. pick() and handBack() build the gallery or effects activity from
 * the editor's request and return its result, and assertions read pixels of a fresh drawing of the
 * collage.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of every joined editor, run as a user runs them: the editor opens from its style in
 * ActStyleChooser, and the gallery, effects and share screens it starts run for real and hand
 * their results back. A newly joined editor adds its style to styles().
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EditorJobsTest {

	@ParameterizedRobolectricTestRunner.Parameters(name = "style {0}")
	public static Collection<Object[]> styles() {
		// Each row is the single constructor argument; the runner builds one test instance per
		// row, runs every test against it and names the run after the style number.
		return Arrays.asList(new Object[][] { { 0 }, { 1 }, { 2 }, { 3 }, { 4 }, { 5 }, { 6 }, { 7 }, { 8 }, { 9 } });
	}

	/**
	 * ARGB colour the tests expect at the exact centre of a slot that holds no photo, where the
	 * editor draws its plus marker; every empty-slot assertion compares against it.
	 */
	private static final int PLUS = 0xFF28A046;
	/**
	 * Style number this instance runs, one of the values listed by styles().
	 */
	private final int style;
	private Activity editor;
	private StickerPathView collage;
	/**
	 * Id of the frame the editor shows; slot() and edge() look up outlines by it, so changeFrame()
	 * and any test that switches frames by hand must keep it in step.
	 */
	private int frame;
	/**
	 * Set on ACTION_DOWN and reused for the later moves and the up, so all events of one gesture
	 * share the same down time.
	 */
	private long downTime;

	public EditorJobsTest(int style) {
		this.style = style;
	}

	@Before
	public void open() throws Exception {
		// Makes AsyncTask bodies run inline on the calling thread, so background work started by
		// the chooser or editor has finished once the looper is idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Intent intent = Robolectric.buildActivity(ActStyleChooser.class).setup().get().styleIntent(style);
		if (!intent.hasExtra("frame")) {
			// a frame grid: its first frame opens the editor
			Activity chooser = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			find(chooser.getWindow().getDecorView(), GridView.class).performItemClick(null, 0, 0);
			// The chooser's tap only records the intent it starts; it is read back here and built
			// by hand below, since nothing launches it.
			intent = shadowOf(chooser).getNextStartedActivity();
		}
		// getIntExtra falls back to 0 when the extra is missing, and every slot lookup then uses
		// frame 0.
		frame = intent.getIntExtra("frame", 0);
		editor = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
		// Runs a second of queued and delayed main-thread work so the editor's layout and loading
		// finish before the collage view is looked up.
		idle(1000);
		// If the editor's window holds no StickerPathView, collage stays null and every helper
		// that reads it fails.
		collage = find(editor.getWindow().getDecorView(), StickerPathView.class);
	}

	/**
	 * Pre-order depth-first search: the root is tested first, then each child subtree in index
	 * order, returning the first instance of the type, or null when the tree has none.
	 */
	private static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	private static void idle(long millis) {
		// Moves the paused main looper's clock forward by that many milliseconds and runs every
		// message that falls due, including delayed posts such as long-press callbacks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Clicks an editor view by id, then runs 100 ms of queued main-thread work so the click's
	 * effects show.
	 */
	private void click(int id) {
		editor.findViewById(id).performClick();
		idle(100);
	}

	private static View in(Dialog dialog, int id) {
		return dialog.findViewById(id);
	}

	private static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Taps a cell of the grid as built by its adapter. */
	private static void cell(Dialog dialog, int grid, int position) {
		GridView view = (GridView) in(dialog, grid);
		// The cell comes from getView with no recycled view, so the click reaches only a listener
		// the adapter set on that cell; the grid's item-click listener is not involved and the
		// grid needs no layout.
		view.getAdapter().getView(position, null, view).performClick();
		idle(100);
	}

	/** OK in the colour picker, at the hue given (or as it opened for a negative hue). */
	private static void pickColor(int hue) {
		Dialog picker = dialog();
		assertTrue(picker instanceof AlertDialog && picker.isShowing());
		// The hue bar maps hue 360 to its top and 0 to its bottom; for hue 240 on a bar 360 pixels
		// high, y = 360 * 120 / 360 = 120, and one ACTION_DOWN at x 1 moves the hue there before
		// OK.
		if (hue >= 0) {
			View hueBar = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
			float y = hueBar.getMeasuredHeight() * (360 - hue) / 360f;
			hueBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
		}
		((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(100);
	}

	/** View coordinates of a point of the frame image. */
	private float[] at(float x, float y) {
		// Scales by imageRect's size over the frame bitmap's size and adds the rect's offset: with
		// imageRect from 40 to 760 and a 360-pixel-wide image, x 8 maps to 40 + 8 * 720 / 360 =
		// 56.
		RectF r = collage.imageRect;
		return new float[] { r.left + x * r.width() / collage.getImage().getWidth(),
				r.top + y * r.height() / collage.getImage().getHeight() };
	}

	private float[] slot(int i, float dx) {
		// Slot centres come from FramePathStore for the current frame in frame-image pixels; dx
		// shifts before the mapping, which lets tests sample either side of a photo, as with
		// slot(0, -40) and slot(0, 40).
		float[] centre = new FramePathStore().getPositions(frame)[i];
		return at(centre[0] + dx, centre[1]);
	}

	/** A point at the height of slot i's centre, dx from the left edge of its outline. */
	private float[] edge(int i, float dx) {
		// Starts at Float.MAX_VALUE so the first outline point always lowers it; a negative dx
		// then lands outside the outline and a positive one just inside it.
		float left = Float.MAX_VALUE;
		for (float[] point : FramePathStore.getPathPoints(frame)[i])
			left = Math.min(left, point[0]);
		return at(left + dx, new FramePathStore().getPositions(frame)[i][1]);
	}

	private Bitmap shot() {
		// Draws into a new bitmap of the view's current size on every call, so reads reflect the
		// latest state; the view must already be laid out, since createBitmap throws on a zero
		// width or height.
		Bitmap shot = Bitmap.createBitmap(collage.getWidth(), collage.getHeight(), Bitmap.Config.ARGB_8888);
		collage.draw(new Canvas(shot));
		return shot;
	}

	private int pixel(float[] at) {
		// Coordinates are truncated to whole pixels, and each call renders a whole new shot.
		return shot().getPixel((int) at[0], (int) at[1]);
	}

	private void touch(int action, float[] at) {
		// Event times come from the looper-driven uptime clock, so an idle() between events makes
		// them that far apart to gesture detection.
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN)
			downTime = now;
		collage.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, at[0], at[1], 0));
	}

	private void tap(float[] at) {
		touch(MotionEvent.ACTION_DOWN, at);
		touch(MotionEvent.ACTION_UP, at);
		// A second of idling lets work started by the tap settle, such as the gallery request or a
		// redraw.
		idle(1000);
	}

	private void longPress(float[] at) {
		touch(MotionEvent.ACTION_DOWN, at);
		// Holding past the long-press timeout lets the view's pending long-press callback fire
		// before the up arrives; the extra 100 ms keeps the timeout from falling exactly on the
		// up.
		idle(ViewConfiguration.getLongPressTimeout() + 100);
		touch(MotionEvent.ACTION_UP, at);
		idle(1000);
	}

	private void drag(float[] from, float[] to) {
		touch(MotionEvent.ACTION_DOWN, from);
		// Two moves, through the midpoint and then to the end, so the view sees motion in steps
		// rather than a single jump.
		touch(MotionEvent.ACTION_MOVE, new float[] { (from[0] + to[0]) / 2, (from[1] + to[1]) / 2 });
		touch(MotionEvent.ACTION_MOVE, to);
		touch(MotionEvent.ACTION_UP, to);
		idle(1000);
	}

	/** Hands the result of a screen the editor started back to the editor. */
	private void handBack(IntentForResult request, Activity screen) {
		// Passes the code and data the screen set with setResult, keyed by the original request
		// intent, into the editor's onActivityResult, then idles so any load it starts finishes.
		shadowOf(editor).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		idle(1000);
	}

	/**
	 * Picks in the gallery the editor has just opened (for the request code) a new 8x8 picture,
	 * left half one colour, right half another.
	 */
	private void pick(int requestCode, int left, int right) throws Exception {
		// Clearing the folder first makes the new picture the only file in it before the test taps
		// item 0 of the album list and item 0 of that album's images.
		File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/pick");
		FileDeleter.deleteDirectory(folder.getPath());
		folder.mkdirs();
		// Columns 0 to 3 get left and 4 to 7 get right, so a photo stretched over a slot shows one
		// colour left of its centre and the other to the right.
		Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		picture.eraseColor(right);
		for (int y = 0; y < 8; y++)
			for (int x = 0; x < 4; x++)
				picture.setPixel(x, y, left);
		// The uptime in the name gives each pick a fresh file name.
		try (FileOutputStream out = new FileOutputStream(new File(folder, SystemClock.uptimeMillis() + ".png"))) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Reads the editor's pending startActivityForResult; its request code shows which path
		// started it: 100 for a slot's plus and 105 for a replace in these tests.
		IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(requestCode, request.requestCode);
		// The gallery runs on the editor's own request intent, so the extras the editor passes
		// reach it as in a real launch.
		ActGallery gallery = Robolectric.buildActivity(ActGallery.class, request.intent).setup().get();
		ListView albums = (ListView) gallery.findViewById(R.id.gallery_albums);
		albums.performItemClick(albums.getChildAt(0), 0, 0);
		idle(100);
		GridView grid = (GridView) gallery.findViewById(R.id.gallery_images);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		handBack(request, gallery);
	}

	/** Taps each slot's plus and picks a photo of the next colour for it. */
	private void fillSlots(int... colors) throws Exception {
		// Slot i gets colors[i] on both halves, and the number of colours sets how many slots are
		// filled, counting from slot 0.
		for (int i = 0; i < colors.length; i++) {
			tap(slot(i, 0));
			pick(100, colors[i], colors[i]);
		}
	}

	private static int centre(int drawable) {
		// Decodes the drawable at full size and reads its middle pixel, which the tests use as
		// that art's identifying colour.
		Bitmap art = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
		return art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
	}

	private ViewGroup strip(int id) {
		return (ViewGroup) editor.findViewById(id);
	}

	/** Taps the frame strip's item for another frame than the current one. */
	private void changeFrame() {
		// Opens the frame strip, whose child view ids are frame ids, and picks the first child
		// that differs from the current frame; the field is updated before the click, and stays
		// unchanged if every child matches.
		click(R.id.main_frame);
		ViewGroup frames = strip(R.id.linear_frame);
		for (int i = 0; i < frames.getChildCount(); i++) {
			if (frames.getChildAt(i).getId() != frame) {
				frame = frames.getChildAt(i).getId();
				frames.getChildAt(i).performClick();
				return;
			}
		}
	}

	@Test
	public void opensWithTheFrameTexturedAndShadowedAndAPlusOnEachEmptySlot() {
		// Each entry of getPathPoints is one slot outline, so its length is the slot count of the
		// current frame.
		int slots = FramePathStore.getPathPoints(frame).length;
		assertTrue(slots > 0);
		Bitmap shot = shot();
		for (int i = 0; i < slots; i++)
			assertEquals(PLUS, shot.getPixel((int) slot(i, 0)[0], (int) slot(i, 0)[1]));
		// Image point (8, 8) lies in the frame body outside the slots, and its colour must equal
		// the centre of image_texture_1 or of one of the textures in FrameIds.frameIds.
		int body = pixel(at(8, 8));
		boolean textured = body == centre(R.drawable.image_texture_1);
		for (int texture : FrameIds.frameIds)
			textured |= body == centre(texture);
		assertTrue(Integer.toHexString(body), textured);
		// Just inside slot 0's left edge the frame is darkened, so the red channel there stays
		// below 200.
		assertTrue(Color.red(pixel(edge(0, 5))) < 200);

		ViewGroup frames = strip(R.id.linear_frame);
		assertTrue(frames.getChildCount() > 1);
		boolean listed = false;
		for (int i = 0; i < frames.getChildCount(); i++) {
			// Every frame in the strip must have outlines in FramePathStore, and the frame the
			// editor opened on must be one of them.
			assertTrue(FramePathStore.getPathPoints(frames.getChildAt(i).getId()).length > 0);
			listed |= frames.getChildAt(i).getId() == frame;
		}
		assertTrue(listed);
		// The texture strip holds one item per entry of FrameIds.frameIds.
		assertEquals(FrameIds.frameIds.length, strip(R.id.linear_filter).getChildCount());
	}

	@Test
	public void aSlotsPlusOpensTheGalleryAndThePhotoFillsThatSlotsOutline() throws Exception {
		tap(slot(0, 0));
		pick(100, Color.RED, Color.RED);
		// Red at the centre but not 3 pixels left of the outline shows the photo is clipped to the
		// outline, while slot 1 still shows the plus.
		assertEquals(Color.RED, pixel(slot(0, 0)));
		assertNotEquals(Color.RED, pixel(edge(0, -3)));
		assertEquals(PLUS, pixel(slot(1, 0)));
	}

	@Test
	public void thePhotoDialogCancelsFlipsFiltersAndReplacesKeepingTheFilter() throws Exception {
		tap(slot(0, 0));
		// A red left half and blue right half make a flip visible: afterwards the sample 40 pixels
		// left of centre turns blue and the one right of it turns red.
		pick(100, Color.RED, Color.BLUE);
		float[] left = slot(0, -40), right = slot(0, 40);
		assertEquals(Color.RED, pixel(left));

		// Cancel closes the long-press dialog without changing the photo.
		longPress(slot(0, 0));
		Dialog options = dialog();
		assertTrue(options.isShowing());
		in(options, R.id.double_btn_cancel).performClick();
		assertFalse(options.isShowing());

		longPress(slot(0, 0));
		in(dialog(), R.id.double_flip_image).performClick();
		assertEquals(Color.BLUE, pixel(left));
		assertEquals(Color.RED, pixel(right));

		longPress(slot(0, 0));
		// Filter starts the effects screen with request code 101; saving effect 2 returns an
		// inverted photo, so the flipped blue left becomes yellow and the red right becomes cyan,
		// still as one item.
		in(dialog(), R.id.double_filter).performClick();
		IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(101, request.requestCode);
		EffectEditor effects = Robolectric.buildActivity(EffectEditor.class, request.intent).setup().get();
		((ViewGroup) effects.findViewById(R.id.effect_list)).getChildAt(2).performClick();
		idle(100);
		effects.findViewById(R.id.effect_save).performClick();
		handBack(request, effects);
		assertEquals(Color.YELLOW, pixel(left));
		assertEquals(Color.CYAN, pixel(right));
		assertEquals(1, collage.getItems().size());

		// Sets effect 2 on the photo directly and then replaces it with plain green; magenta on
		// the left shows the replacement kept the filter, since inverting (0, 255, 0) gives (255,
		// 0, 255).
		StickerItem photo = collage.getItems().get(0);
		photo.setFilter(new StickerFilter(new ColorMatrixColorFilter(EffectEditor.effects[2].matrix)));
		longPress(slot(0, 0));
		in(dialog(), R.id.double_replace_image).performClick();
		pick(105, Color.GREEN, Color.GREEN);
		assertEquals(1, collage.getItems().size());
		assertEquals(Color.MAGENTA, pixel(left));
	}

	@Test
	public void aReplaceAfterAFrameWithFewerSlotsTakesTheTouchedPhotosSlot() throws Exception {
		// Fills slot 2 of another frame and then returns to the first frame through its strip
		// item; the editor must lay that photo into slot 0 there, where the long press finds it,
		// and the replace must put green in it.
		int first = frame;
		changeFrame();
		tap(slot(2, 0));
		pick(100, Color.RED, Color.RED);
		click(R.id.main_frame);
		editor.findViewById(first).performClick();
		// Set by hand because this frame change does not go through changeFrame().
		frame = first;
		longPress(slot(0, 0));
		in(dialog(), R.id.double_replace_image).performClick();
		pick(105, Color.GREEN, Color.GREEN);
		assertEquals(Color.GREEN, pixel(slot(0, 0)));
	}

	@Test
	public void anotherFrameFromTheStripReLaysThePhotosAndTheCurrentOneOnlyClosesTheStrip() throws Exception {
		fillSlots(Color.RED, Color.BLUE);
		// After switching frames the strip closes, the photos keep their order in slots 0 and 1,
		// and slot 2 of the new frame is still empty.
		changeFrame();
		assertEquals(View.GONE, editor.findViewById(R.id.main_include_frame).getVisibility());
		assertEquals(Color.RED, pixel(slot(0, 0)));
		assertEquals(Color.BLUE, pixel(slot(1, 0)));
		assertEquals(PLUS, pixel(slot(2, 0)));

		click(R.id.main_frame);
		assertEquals(View.VISIBLE, editor.findViewById(R.id.main_include_frame).getVisibility());
		// Tapping the frame already shown only hides the strip: both photos remain and slot 1 is
		// still blue.
		editor.findViewById(frame).performClick();
		assertEquals(View.GONE, editor.findViewById(R.id.main_include_frame).getVisibility());
		assertEquals(2, collage.getItems().size());
		assertEquals(Color.BLUE, pixel(slot(1, 0)));
	}

	@Test
	public void aTextureFromTheStripStaysAfterAFrameChange() {
		click(R.id.main_texture);
		assertEquals(View.VISIBLE, editor.findViewById(R.id.main_include_texture).getVisibility());
		// Item 3 of the texture strip puts texture FrameIds.frameIds[3] on the frame body, and it
		// is checked again after a frame change.
		strip(R.id.linear_filter).getChildAt(3).performClick();
		assertEquals(centre(FrameIds.frameIds[3]), pixel(at(8, 8)));
		changeFrame();
		assertEquals(centre(FrameIds.frameIds[3]), pixel(at(8, 8)));
	}

	@Test
	public void eachStickerCategoryShowsItsOwnStickersAndATapAddsOne() {
		click(R.id.main_sticker);
		Dialog stickers = dialog();
		// The category buttons and the expected lists share indexes; each tap must refill the same
		// grid with that category's drawable ids, in order.
		int[][] lists = { StickerData.love, StickerData.flower, StickerData.comic, StickerData.stickers };
		int[] buttons = { R.id.imgview_sticker_love, R.id.imgview_sticker_flower, R.id.imgview_sticker_comic,
				R.id.imgview_sticker_emoji };
		for (int b = 0; b < buttons.length; b++) {
			in(stickers, buttons[b]).performClick();
			GridView grid = (GridView) in(stickers, R.id.gridViewSticker);
			int[] shown = new int[grid.getAdapter().getCount()];
			for (int i = 0; i < shown.length; i++)
				shown[i] = (Integer) grid.getAdapter().getItem(i);
			assertArrayEquals(lists[b], shown);
		}
		in(stickers, R.id.imgview_sticker_love).performClick();
		// Cell 1 of the love list adds a sticker and closes the dialog; the sticker's art centre
		// colour then shows at the centre of the frame image.
		cell(stickers, R.id.gridViewSticker, 1);
		assertFalse(stickers.isShowing());
		assertTrue(collage.getItems().get(0).isSticker());
		assertEquals(centre(StickerData.love[1]), pixel(at(collage.getImage().getWidth() / 2, collage.getImage().getHeight() / 2)));
	}

	@Test
	public void aLongPressOnAStickerAsksAndYesDeletesItNoKeepsIt() {
		click(R.id.main_sticker);
		cell(dialog(), R.id.gridViewSticker, 0);
		// The sticker sits at the image centre, so a long press there opens the delete question;
		// No keeps the one item, and Yes removes it and closes the dialog.
		float[] centre = at(collage.getImage().getWidth() / 2, collage.getImage().getHeight() / 2);
		longPress(centre);
		in(dialog(), R.id.dialogNo).performClick();
		assertEquals(1, collage.getItems().size());
		longPress(centre);
		in(dialog(), R.id.dialogYes).performClick();
		assertEquals(0, collage.getItems().size());
		assertFalse(dialog().isShowing());
	}

	@Test
	public void theTextDialogStylesTheTextAndDonePutsItOnTheCollage() {
		click(R.id.main_text);
		Dialog text = dialog();
		TextEditView edit = (TextEditView) in(text, R.id.main_text_edittext);
		edit.setText("Hi");

		// The typeface button shows a grid of 15 fonts; cell 2 must change the typeface, and the
		// keyboard button hides the grid again.
		Typeface before = edit.getTypeface();
		in(text, R.id.main_text_img_typeface).performClick();
		assertEquals(View.VISIBLE, in(text, R.id.main_text_gridView).getVisibility());
		assertEquals(15, ((GridView) in(text, R.id.main_text_gridView)).getAdapter().getCount());
		cell(text, R.id.main_text_gridView, 2);
		assertNotEquals(before, edit.getTypeface());
		in(text, R.id.main_text_img_kb).performClick();
		assertEquals(View.GONE, in(text, R.id.main_text_gridView).getVisibility());

		// Cell 0 of each palette opens the colour picker, and OK at its opening colour gives red;
		// other cells set colours directly: text cell 7 is blue, background cell 1 is transparent
		// (0) and cell 5 is yellow.
		in(text, R.id.main_text_img_color).performClick();
		assertEquals(View.VISIBLE, in(text, R.id.linearColors1).getVisibility());
		cell(text, R.id.main_text_gv_colors, 0);
		pickColor(-1);
		assertEquals(Color.RED, edit.getCurrentTextColor());
		cell(text, R.id.main_text_gv_colors, 7);
		assertEquals(Color.BLUE, edit.getCurrentTextColor());
		cell(text, R.id.main_text_colors2, 0);
		pickColor(-1);
		assertEquals(Color.RED, ((ColorDrawable) edit.getBackground()).getColor());
		cell(text, R.id.main_text_colors2, 1);
		assertEquals(0, ((ColorDrawable) edit.getBackground()).getColor());
		cell(text, R.id.main_text_colors2, 5);
		assertEquals(Color.YELLOW, ((ColorDrawable) edit.getBackground()).getColor());

		in(text, R.id.main_text_img_textures).performClick();
		GridView textures = (GridView) in(text, R.id.main_text_gridView);
		assertEquals(FrameIds.frameIds.length, textures.getAdapter().getCount());
		// The texture grid lists one entry per FrameIds.frameIds texture, and picking entry 1 puts
		// a shader on the text paint.
		textures.performItemClick(null, 1, 1);
		assertNotNull(edit.getPaint().getShader());

		// Each tap of the align button moves to the next horizontal gravity: left, then right,
		// then centre.
		int[] gravities = { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL };
		for (int gravity : gravities) {
			in(text, R.id.main_text_img_align).performClick();
			assertEquals(gravity, edit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}
		((SeekBar) in(text, R.id.main_text_seekbar)).setProgress(128);

		// Done closes the dialog and adds the rendered text as a bitmap item; the seek bar at 128
		// set the alpha of the yellow background, so pixel (1, 1) is argb(128, 255, 255, 0).
		in(text, R.id.main_text_img_done).performClick();
		assertFalse(text.isShowing());
		Bitmap added = collage.getItems().get(0).bitmap;
		assertEquals(Color.argb(128, 255, 255, 0), added.getPixel(1, 1));
	}

	@Test
	public void drawingStrokesInThePickedColourAndSizeWithUndoRedoAndClose() {
		// Drawing mode shows its tool row; the colour button opens the picker, and the colour
		// picked is stored under color_1 in the default preferences.
		click(R.id.main_draw);
		assertEquals(View.VISIBLE, editor.findViewById(R.id.linear_draw_hand2).getVisibility());
		click(R.id._draw_hand4);
		// the picker opens at the stored drawing colour, 0xFFF31919 by default; hue 240 turns it blue
		int blue = 0xFF1919F3;
		pickColor(240);
		assertEquals(blue, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
		((SeekBar) editor.findViewById(R.id.seekbar_draw_hand)).setProgress(30);

		// Half of imageRect.top lies above the frame image, so the stroke is drawn on the area
		// around it.
		float y = collage.imageRect.top / 2;
		drag(new float[] { 60, y }, new float[] { 260, y });
		assertEquals(blue, pixel(new float[] { 160, y }));
		// At size 30 the stroke is thick enough to still cover the point 12 pixels below its
		// centre line.
		assertEquals(blue, pixel(new float[] { 160, y + 12 }));
		// The first of these buttons undoes the stroke back to transparent and the next one redoes
		// it.
		click(R.id._draw_hand5);
		assertEquals(Color.TRANSPARENT, pixel(new float[] { 160, y }));
		click(R.id._draw_hand6);
		assertEquals(blue, pixel(new float[] { 160, y }));

		// Closing drawing hides the tool row, and a drag made afterwards leaves no stroke.
		click(R.id._draw_hand7);
		assertEquals(View.GONE, editor.findViewById(R.id.linear_draw_hand2).getVisibility());
		drag(new float[] { 60, y - 20 }, new float[] { 260, y - 20 });
		assertNotEquals(blue, pixel(new float[] { 160, y - 20 }));
	}

	@Test
	public void saveNeedsAPhotoInEachSlotThenWritesANewPngAndOpensTheShareScreen() throws Exception {
		// Saves go to DCIM under the app's name; with no photo the button only shows a toast and
		// writes nothing.
		File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/" + editor.getString(R.string.app_name));
		click(R.id.main_save);
		assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
		assertFalse(folder.exists() && folder.list().length > 0);

		fillSlots(Color.RED, Color.BLUE);
		Bitmap shown = shot();
		// Two saves with the slots full must create two separate files, and the first one listed
		// must match the on-screen shot at both slot centres and at the frame body.
		click(R.id.main_save);
		idle(1000);
		click(R.id.main_save);
		idle(1000);
		File[] saved = folder.listFiles();
		assertEquals(2, saved.length);
		Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
		for (float[] at : new float[][] { slot(0, 0), slot(1, 0), at(8, 8) })
			assertEquals(shown.getPixel((int) at[0], (int) at[1]), png.getPixel((int) at[0], (int) at[1]));

		// Saving also starts the share screen and records the file in ShareState.path; that
		// screen's delete button removes the file.
		Intent share = shadowOf(editor).getNextStartedActivity();
		assertEquals(ActShareDelete.class.getName(), share.getComponent().getClassName());
		assertTrue(new File(ShareState.path).exists());
		Robolectric.buildActivity(ActShareDelete.class, share).setup().get().findViewById(R.id.share_delete).performClick();
		assertFalse(new File(ShareState.path).exists());
	}

	@Test
	public void aSaveOverAnExistingFileReplacesItAndAFileThatCannotBeOpenedIsNoSave() throws Exception {
		// Finds the editor's public boolean method taking (String, int, Bitmap) by its signature;
		// if several match, the last one listed wins.
		Method save = null;
		for (Method method : editor.getClass().getMethods())
			if (method.getReturnType() == boolean.class && Arrays.equals(method.getParameterTypes(),
					new Class<?>[] { String.class, int.class, Bitmap.class }))
				save = method;
		File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/" + editor.getString(R.string.app_name));
		Bitmap first = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), second = Bitmap.createBitmap(2, 2,
				Bitmap.Config.ARGB_8888);
		// Saving twice under one name must succeed both times and leave the second, 2-pixel-wide
		// bitmap in same.png.
		AppConstants.fileName = "same";
		assertTrue((Boolean) save.invoke(editor, AppConstants.fileName, 0, first));
		assertTrue((Boolean) save.invoke(editor, AppConstants.fileName, 0, second));
		assertEquals(2, BitmapFactory.decodeFile(new File(folder, "same.png").getPath()).getWidth());

		// A directory named taken.png keeps the file from being opened, and the method must then
		// report false.
		AppConstants.fileName = "taken";
		assertTrue(new File(folder, "taken.png").mkdirs());
		assertFalse((Boolean) save.invoke(editor, AppConstants.fileName, 0, second));
	}

	@Test
	public void backClosesTheOpenPanelAndWithNoneOpenLeaves() {
		// Back with the frame strip open only hides the strip; a second back, with nothing open,
		// finishes the editor.
		click(R.id.main_frame);
		editor.onBackPressed();
		assertEquals(View.GONE, editor.findViewById(R.id.main_include_frame).getVisibility());
		assertFalse(editor.isFinishing());
		editor.onBackPressed();
		assertTrue(editor.isFinishing());
	}

	@Test
	public void theAdWaitingDialogClosesWhenTheAdFails() {
		// Looks through every dialog shown since the editor opened: at least one ProgressDialog
		// must have appeared, and all of them must be closed once open() has idled.
		boolean shown = false;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof ProgressDialog) {
				shown = true;
				assertFalse(dialog.isShowing());
			}
		}
		assertTrue(shown);
	}
}
