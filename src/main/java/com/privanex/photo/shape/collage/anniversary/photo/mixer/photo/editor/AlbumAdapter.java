/*
 * Reads the browser's album list live on every call, so a change to that list shows after a
 * notify. Rows are recycled through an ItemHolder kept in the view's tag, and covers load through
 * the browser's shared image loader and options.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The album list's rows: the album's first picture and its name.
 */
class AlbumAdapter extends BaseAdapter {
	final AlbumBrowser owner;
	final LayoutInflater inflater;

	AlbumAdapter(AlbumBrowser owner, Context context) {
		this.owner = owner;
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return owner.albums.size();
	}

	public Object getItem(int position) {
		return owner.albums.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ItemHolder holder;
		// A new row is inflated and its child views looked up once; a recycled row reuses the
		// holder from its tag.
		if (view == null) {
			view = inflater.inflate(R.layout.album_row, parent, false);
			holder = new ItemHolder(this);
			holder.layout = (LinearLayout) view;
			holder.imageView = (ImageView) view.findViewById(R.id.album_cover);
			holder.title = (TextView) view.findViewById(R.id.album_name);
			view.setTag(holder);
		} else {
			holder = (ItemHolder) view.getTag();
		}
		AlbumItem album = owner.albums.get(position);
		holder.title.setText(album.getName());
		owner.imageLoader.displayImage("file://" + album.cover, holder.imageView, owner.displayOptions);
		return view;
	}
}
