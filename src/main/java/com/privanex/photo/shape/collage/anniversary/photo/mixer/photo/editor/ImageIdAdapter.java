/*
 * List adapter that shows each Integer item as an image. For every position, getView inflates a
 * fresh row layout, finds its itemImageView and sets the item's value on it as a drawable
 * resource, then returns the new row.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImageIdAdapter extends ArrayAdapter {

	public ImageIdAdapter(Context context, int resource, ArrayList objects) {
		super(context, resource, objects);
	}

	@SuppressLint({ "ViewHolder" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Items must be Integers, or this cast throws.
		Integer item = (Integer) getItem(position);
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is never reused, so each call inflates a new row, and the ViewHolder lint
		// warning is suppressed for this reason.
		convertView= layoutInflater.inflate(R.layout.d01245, parent, false);
		ItemViewHolder itemViewHolder = new ItemViewHolder(this);
		itemViewHolder.imageView = (ImageView) convertView
				.findViewById(R.id.itemImageView);
		itemViewHolder.imageView.setImageResource(item.intValue());
		return convertView;
	}
}
