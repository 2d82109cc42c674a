/*
 * Receives a loaded icon. The loader's delivery runnables call it on the loader Handler's thread.
 */
package net.mivorio.dev265111.app247844;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
	void onDrawableLoaded(Drawable icon);
}
