/*
 * Robolectric tests for ActGallery, the picture picker: they write small one-colour images under
 * external storage, start the activity, and check the album list, the picture grid, the result
 * sent back when a picture is tapped, and cancelling with back. Each test writes its files before
 * building the activity, so they are there when the activity is set up.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActGalleryTest {

	/**
	 * Puts a picture of one colour at folder/name under external storage.
	 */
	static File picture(String folder, String name, int color) throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), folder);
		dir.mkdirs();
		File file = new File(dir, name);
		// An 8 by 8 image is large enough for the pixel check at (4, 4) later.
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/**
	 * Two albums, "Camera" and "beach", and a folder without pictures.
	 */
	private ActGallery galleryWithTwoAlbums() throws Exception {
		// This gives Camera three pictures and beach two, one with an upper-case .PNG extension,
		// while Documents holds only a text file and must give no album.
		picture("DCIM/Camera", "c1.png", Color.RED);
		picture("DCIM/Camera", "c2.jpg", Color.GREEN);
		picture("DCIM/Camera", "c3.png", Color.BLUE);
		picture("Pictures/beach", "b1.png", Color.YELLOW);
		picture("Pictures/beach", "b2.PNG", Color.CYAN);
		new File(Environment.getExternalStorageDirectory(), "Documents").mkdirs();
		new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "Documents/notes.txt")).close();
		// setup() takes the activity through create, start and resume before returning it.
		return Robolectric.buildActivity(ActGallery.class).setup().get();
	}

	private static String albumName(ListView albums, int position) {
		return ((TextView) albums.getChildAt(position).findViewById(R.id.album_name)).getText().toString();
	}

	@Test
	public void albumsAreTheFoldersWithPicturesInNameOrder() throws Exception {
		ListView albums = (ListView) galleryWithTwoAlbums().findViewById(R.id.gallery_albums);
		assertEquals(2, albums.getCount());
		// The names are in order without regard to case: "beach" comes before "Camera" even though
		// upper-case C sorts before lower-case b in plain string order.
		assertEquals("beach", albumName(albums, 0));
		assertEquals("Camera", albumName(albums, 1));
	}

	@Test
	public void tappingAnAlbumShowsItsPicturesAndScrollsToIt() throws Exception {
		ActGallery gallery = galleryWithTwoAlbums();
		ListView albums = (ListView) gallery.findViewById(R.id.gallery_albums);
		GridView grid = (GridView) gallery.findViewById(R.id.gallery_images);
		assertEquals(0, grid.getCount());

		// Position 1 is Camera, so its three pictures should fill the grid.
		albums.performItemClick(albums.getChildAt(1), 1, 1);
		// Idling the main looper lets posted work, such as the list's smooth scroll, run before
		// the checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(3, grid.getCount());
		assertEquals(1, shadowOf(albums).getSmoothScrolledPosition());
		ImageView first = (ImageView) grid.getChildAt(0).findViewById(R.id.album_imageview);
		// The first thumbnail may arrive only after later main-looper work, so this polls up to
		// 100 times at 50 ms, about 5 s, idling between tries.
		for (int i = 0; i < 100 && first.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The first cell is c1.png, the red picture, so its centre pixel must be red.
		assertEquals(Color.RED, ((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(4, 4));
	}

	@Test
	public void tappingAPictureReturnsItsPath() throws Exception {
		ActGallery gallery = galleryWithTwoAlbums();
		ListView albums = (ListView) gallery.findViewById(R.id.gallery_albums);
		GridView grid = (GridView) gallery.findViewById(R.id.gallery_images);
		// Position 0 is beach; position 1 in its grid is b2.PNG.
		albums.performItemClick(albums.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		grid.performItemClick(grid.getChildAt(1), 1, 1);

		assertTrue(gallery.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
		// The result carries the full file path under the "path" extra, with the extension's case
		// kept.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/beach/b2.PNG").getPath(),
				shadowOf(gallery).getResultIntent().getStringExtra("path"));
	}

	@Test
	public void withoutPicturesThereAreNoAlbumsAndBackCancels() throws Exception {
		// A lone text file at the storage root must give no album.
		new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "notes.txt")).close();
		ActGallery gallery = Robolectric.buildActivity(ActGallery.class).setup().get();
		assertEquals(0, ((ListView) gallery.findViewById(R.id.gallery_albums)).getCount());

		// Back with nothing chosen ends the activity with RESULT_CANCELED and no result intent.
		gallery.onBackPressed();
		assertTrue(gallery.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(gallery).getResultCode());
		assertNull(shadowOf(gallery).getResultIntent());
	}
}
