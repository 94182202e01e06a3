/*
 * Backs the dialog's GridView with an int array of drawable ids, binding each cell's image and tag
 * to one id. The adapter is itself every cell's click listener and turns the tag back into the id
 * for the ColorSelectListener. show replaces the array on whatever adapter the grid holds, so all
 * category buttons share one adapter instance.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * The sticker grid: one cell (an ImageView row layout) per sticker drawable; a tap hands the id to
 * the editor. The category buttons switch its list in place.
 */
class StickerAdapter extends BaseAdapter implements View.OnClickListener {
	private final Context context;
	private final int rowLayout;
	private int[] stickers;
	private final ColorSelectListener listener;

	StickerAdapter(Context context, int rowLayout, int[] stickers, ColorSelectListener listener) {
		this.context = context;
		this.rowLayout = rowLayout;
		this.stickers = stickers;
		this.listener = listener;
	}

	/**
	 * Shows the stickers in the sticker grid of the dialog that holds the view.
	 */
	static void show(View view, int[] stickers) {
		// Assumes the grid's adapter is a StickerAdapter. The root view belongs to the dialog, so
		// any view inside it can be passed.
		StickerAdapter adapter = (StickerAdapter) ((GridView) view.getRootView().findViewById(R.id.gridViewSticker)).getAdapter();
		adapter.stickers = stickers;
		adapter.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return stickers.length;
	}

	@Override
	public Object getItem(int position) {
		return stickers[position];
	}

	@Override
	public long getItemId(int position) {
		// The drawable id doubles as the stable row id.
		return stickers[position];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView cell = (ImageView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(rowLayout, parent, false));
		cell.setImageResource(stickers[position]);
		// The boxed id rides on the view itself, so a click stays correct after convertView reuse
		// without any position lookup.
		cell.setTag(stickers[position]);
		cell.setOnClickListener(this);
		return cell;
	}

	@Override
	public void onClick(View cell) {
		listener.onStickerResourceChosen((Integer) cell.getTag());
	}
}
