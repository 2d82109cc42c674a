/*
 * Stores icons as bitmaps in Picasso's LruCache under the decimal string of the id, so 12 is
 * stored as "12". Any drawable is turned into a bitmap on the way in and wrapped in a new
 * BitmapDrawable on the way out. The context is held weakly and is needed only to build that
 * wrapper.
 */
package net.mivorio.dev265111.app247844;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

/**
 * An ImageCache implementation that keeps bitmaps in an LruCache, keyed by icon id.
 */
public final class LruImageCache implements ImageCache {
    private final LruCache cache;
    private WeakReference<Context> contextRef = null;

    public LruImageCache(Context context) {
        super();

        cache = new LruCache(context);
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public final Drawable getDrawable(int iconId) {
        final Bitmap bmp = this.cache.get(Integer.toString(iconId));
        Resources resources = null;
		if(contextRef != null) {
			Context ctx = contextRef.get();
			if(ctx != null) {
				resources = ctx.getResources();
			}
		}
        // Builds a new BitmapDrawable on each call, so callers do not share one instance. Returns
        // null once the context has been collected, even when the bitmap is cached.
        return (bmp != null && resources != null) ? new BitmapDrawable(resources, bmp) : null;
    }

    @Override
    public final void putDrawable(final int iconId, Drawable drawable) {
    	final Bitmap b;
    	
        // A non-bitmap drawable is drawn into an ARGB_8888 bitmap at its intrinsic size. A size of
        // 0 or less, such as -1, becomes 1 pixel.
        if(drawable instanceof BitmapDrawable) {
        	b = ((BitmapDrawable) drawable).getBitmap();
        } else {
        	int wid = drawable.getIntrinsicWidth();
        	if(wid <= 0) {
        		wid = 1;
        	}
        	int height = drawable.getIntrinsicHeight();
        	if(height <= 0) {
        		height = 1;
        	}
        	b = Bitmap.createBitmap(wid, height, Bitmap.Config.ARGB_8888); 
        	Canvas canvas = new Canvas(b); 
        	// This sets the bounds on the caller's drawable as a side effect.
        	drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight()); 
        	drawable.draw(canvas); 
        }

        // A BitmapDrawable with no bitmap yields null here and is not cached.
        if(b != null) {
            this.cache.set(Integer.toString(iconId), b);
        }
    }

    @Override
    public final boolean hasDrawable(int iconId) {
        return this.cache.get(Integer.toString(iconId)) != null;
    }
}
