/*
 * Stores each compound button's checked state in the adapter's shared sparse array, keyed by the
 * position held in the button's tag.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ImageGridAdapter adapter;

    CheckedChangeListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        // The tag must hold an Integer, or the cast throws.
        this.adapter.checkedStates.put(((Integer) cb.getTag()).intValue(), isChecked);
    }
}
