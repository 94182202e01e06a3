/*
 * Scans external storage once, during construction, building an AlbumItem for each folder with
 * pictures, then sorts them with NameComparator and binds two adapters. albums feeds the list;
 * imagePaths is one list that showAlbumImages refills in place and the grid adapter shares. The
 * list, grid and scroll listeners all hold this browser and act through its fields.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Fills the gallery's album list with the folders of external storage that hold pictures, in
 * name order, and its grid with the pictures of the tapped album; a tapped picture goes to
 * pathSelectListener.
 */
class AlbumBrowser {
	/**
	 * Case-insensitive match on the whole name: at least one character, then .jpg, .jpeg, .png,
	 * .gif, .bmp or .webp; "photo.JPG" passes, ".png" alone does not.
	 */
	static final String PICTURE = "(?i).+\\.(jpe?g|png|gif|bmp|webp)";

	final PathSelectListener pathSelectListener;
	final ArrayList<AlbumItem> albums = new ArrayList<AlbumItem>();
	final ArrayList<String> imagePaths = new ArrayList<String>();
	final ListView albumListView;
	final ImageGridAdapter gridAdapter;
	final ImageLoader imageLoader = ImageLoader.getInstance();
	final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
	boolean albumClickEnabled = true;
	boolean userScrolled;

	AlbumBrowser(Activity activity, PathSelectListener pathSelectListener) {
		this.pathSelectListener = pathSelectListener;
		// The image loader is a process-wide singleton; init runs only for the first browser made.
		if (!imageLoader.isInited())
			imageLoader.init(ImageLoaderConfiguration.createDefault(activity.getApplicationContext()));
		findAlbums(Environment.getExternalStorageDirectory());
		Collections.sort(albums, new NameComparator(this));
		albumListView = (ListView) activity.findViewById(R.id.gallery_albums);
		albumListView.setAdapter(new AlbumAdapter(this, activity));
		albumListView.setOnItemClickListener(new ListItemClickListener(this));
		albumListView.setOnScrollListener(new ScrollStateListener(this));
		// The grid adapter gets this same imagePaths list, so refilling it and notifying updates
		// the grid.
		gridAdapter = new ImageGridAdapter(this, activity, imagePaths);
		GridView grid = (GridView) activity.findViewById(R.id.gallery_images);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new GridItemClickListener(this));
	}

	/**
	 * The paths of the pictures among files, in name order.
	 */
	static ArrayList<String> pictures(File[] files) {
		ArrayList<String> paths = new ArrayList<String>();
		if (files != null) {
			Arrays.sort(files);
			for (File file : files)
				if (file.isFile() && file.getName().matches(PICTURE))
					paths.add(file.getPath());
		}
		return paths;
	}

	/**
	 * Adds folder and each folder below it that holds pictures as an album.
	 */
	void findAlbums(File folder) {
		// listFiles gives null for a folder it cannot read; pictures and the loop below both treat
		// that as no entries.
		File[] files = folder.listFiles();
		ArrayList<String> paths = pictures(files);
		// A folder becomes an album only with a picture directly inside it, and its first picture
		// by name is the cover; its subfolders are searched either way.
		if (!paths.isEmpty())
			albums.add(new AlbumItem(folder, paths.get(0)));
		if (files != null)
			for (File file : files)
				if (file.isDirectory())
					findAlbums(file);
	}

	void showAlbumImages(File folder) {
		// Cleared and refilled rather than replaced, because the grid adapter holds this very
		// list.
		imagePaths.clear();
		imagePaths.addAll(pictures(folder.listFiles()));
		gridAdapter.notifyDataSetChanged();
	}

	/**
	 * Scrolls the album list to the tapped album now, and again once the refilled grid has been
	 * laid out.
	 */
	void scrollToPosition(int position) {
		albumListView.post(new ScrollRunnableOne(this, position));
		albumListView.postDelayed(new ScrollRunnableTwo(this, position), 200);
	}
}
