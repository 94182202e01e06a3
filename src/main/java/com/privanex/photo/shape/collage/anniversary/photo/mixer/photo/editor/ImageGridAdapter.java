/*
 * Feeds the owner's image paths into a grid: the count tracks the owner's path list, and the
 * owner's image loader fills each cell's image view asynchronously using the owner's display
 * options. Item ids equal positions.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {
    Context context;
    CompoundButton.OnCheckedChangeListener checkedListener = new CheckedChangeListener(this);
    /**
     * Position-to-checked map, filled by CheckedChangeListener through the button tag.
     */
    SparseBooleanArray checkedStates;
    LayoutInflater inflater;
    ArrayList items;
    final AlbumBrowser owner;

    public ImageGridAdapter(AlbumBrowser albumBrowser, Context context, ArrayList albumItems) {
        this.owner = albumBrowser;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.checkedStates = new SparseBooleanArray();
        this.items = new ArrayList();
        this.items = albumItems;
    }

    public int getCount() {
        // Counts owner.imagePaths, the same list getView indexes, so the positions it is asked for
        // stay in range.
        return this.owner.imagePaths.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return (long) i;
    }

    @SuppressLint({"InflateParams"})
    public View getView(int position, View view, ViewGroup viewGroup) {
        View cell;
        // Only a null view is inflated, and recycled cells are reused.
        if (view == null) {
            cell = this.inflater.inflate(R.layout.d01926, null);
        } else {
            cell = view;
        }
        this.owner.imageLoader.displayImage("file://" + ((String) this.owner.imagePaths.get(position)), (ImageView) cell.findViewById(R.id.album_imageview), this.owner.displayOptions, new ImageLoadListener(this));
        return cell;
    }
}
