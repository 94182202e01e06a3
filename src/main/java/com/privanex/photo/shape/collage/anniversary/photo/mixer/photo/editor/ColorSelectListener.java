/*
 * Picker views and adapters hold one of these and call back with a drawable id, a font object or a
 * colour int. What is done with each value is up to the implementing editor.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * What an editor does with a pick from its strips, grids and adapters. Every editor implements it.
 */
public interface ColorSelectListener {
	/**
	 * A frame was picked from the frame strip; the id is the frame's drawable id.
	 */
	void onItemSelected(int id);

	/**
	 * A font was picked; font.toString() is its asset path.
	 */
	void onFontSelected(Object font);

	/**
	 * A sticker was picked; the id is its drawable id.
	 */
	void onStickerResourceChosen(int resId);

	void onTextColorChanged(int color);

	void onTextBackgroundChanged(int color);
}
