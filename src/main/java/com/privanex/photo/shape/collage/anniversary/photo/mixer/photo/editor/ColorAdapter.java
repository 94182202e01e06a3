/*
 * Backs a grid of colour cells from an int array; each cell is a TextView painted with and tagged
 * by its colour. The adapter itself is the one click listener: it reads the tag back and routes it
 * through onColor, which subclasses override along with label.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The text colours; the cell #123123 asks the editor to open the colour picker. A tap hands the
 * colour to onTextColorChanged.
 */
class ColorAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * A sentinel compared by exact ARGB value, so that colour can never be offered as an ordinary
	 * one.
	 */
	static final int PICKER = Color.parseColor("#123123");

	private final Context context;
	final ColorSelectListener listener;
	private final int[] colors;

	ColorAdapter(Context context, ColorSelectListener listener) {
		this(context, listener, new int[] { PICKER, Color.BLACK, Color.WHITE, Color.RED, 0xFFFF9800,
				Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF9C27B0, 0xFFE91E63, Color.GRAY });
	}

	ColorAdapter(Context context, ColorSelectListener listener, int[] colors) {
		this.context = context;
		this.listener = listener;
		this.colors = colors;
	}

	/** The word on a marked cell. */
	String label(int color) {
		return color == PICKER ? "Pick" : "";
	}

	void onColor(int color) {
		listener.onTextColorChanged(color);
	}

	@Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public Object getItem(int position) {
		return colors[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.color_cell, parent, false));
		cell.setBackgroundColor(colors[position]);
		cell.setText(label(colors[position]));
		// The tag carries the colour to onClick, so a recycled cell always reports the colour it
		// now shows.
		cell.setTag(colors[position]);
		cell.setOnClickListener(this);
		return cell;
	}

	@Override
	public void onClick(View cell) {
		// Unboxes the Integer set by getView; a cell with no tag would throw here.
		onColor((Integer) cell.getTag());
	}
}
