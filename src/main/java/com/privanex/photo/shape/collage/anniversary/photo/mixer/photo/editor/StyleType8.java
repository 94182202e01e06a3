/*
 * A compile-time constant 8, the value passed on as the style number.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * The style that ActStyleChooser8 hands editor 8 as "type".
 */
public class StyleType8 {
	public static final int type = 8;
}
