/*
 * Callback that receives a selected item, its TouchInfo and an index.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

public interface ItemSelectCallback {
	void onItemSelected(Object item, TouchInfo touchInfo, int index);
}
