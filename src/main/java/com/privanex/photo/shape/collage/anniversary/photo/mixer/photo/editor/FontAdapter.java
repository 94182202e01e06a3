/*
 * Backs a grid of font samples: getView writes each cell's label in the font at the same index and
 * tags the cell with that font's asset path, which onClick passes to onFontSelected.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The font grid: each label shown in its font (labels and asset paths are parallel); a tap hands
 * the asset path to the editor.
 */
class FontAdapter extends BaseAdapter implements View.OnClickListener {
	private final Context context;
	private final String[] labels;
	private final String[] fontPaths;
	private final ColorSelectListener listener;

	FontAdapter(Context context, String[] labels, String[] fontPaths, ColorSelectListener listener) {
		this.context = context;
		this.labels = labels;
		this.fontPaths = fontPaths;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// The count follows fontPaths, so labels needs at least as many entries or getView throws
		// ArrayIndexOutOfBoundsException.
		return fontPaths.length;
	}

	@Override
	public Object getItem(int position) {
		return fontPaths[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as is; text, typeface, tag and listener are all set again
		// below so nothing from its previous row remains.
		TextView cell = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.font_cell, parent, false));
		cell.setText(labels[position]);
		cell.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
		// The tag carries the path to onClick, which reads it back instead of a position.
		cell.setTag(fontPaths[position]);
		cell.setOnClickListener(this);
		return cell;
	}

	@Override
	public void onClick(View cell) {
		listener.onFontSelected(cell.getTag());
	}
}
