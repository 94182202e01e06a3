/*
 * A compile-time constant 9, the value passed on as the style number.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * The style that ActStyleChooser9 hands editor 9 as "type".
 */
public class StyleType9 {
	public static final int type = 9;
}
