/*
 * Each array is a list of drawable ids that a category button passes to StickerAdapter.show.
 * stickers refers to the same array object as StickerIds.stickerIds, not a copy.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * The sticker categories of the sticker dialog: emoji (the first shown), love, flower, comic.
 */
public class StickerData {
	public static final int[] stickers = StickerIds.stickerIds;
	public static final int[] love = { R.drawable.sticker_love_1, R.drawable.sticker_love_2 };
	public static final int[] flower = { R.drawable.sticker_flower_1, R.drawable.sticker_flower_2 };
	public static final int[] comic = { R.drawable.sticker_comic_1, R.drawable.sticker_comic_2 };
}
