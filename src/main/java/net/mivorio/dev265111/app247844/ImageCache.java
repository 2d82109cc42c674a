package net.mivorio.dev265111.app247844;

import android.graphics.drawable.Drawable;

/**
 * Icon cache keyed by index into the activity icon array.
 */
public interface ImageCache {
	Drawable getDrawable(int iconId);
	void putDrawable(int iconId, Drawable icon);
	boolean hasDrawable(int iconId);
}
