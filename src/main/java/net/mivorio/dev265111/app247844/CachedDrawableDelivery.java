/*
 * Posted to the loader's Handler on a cache hit. When run, it reads the drawable from the cache
 * again and passes it to the request's callback on that Handler's thread. Nothing is delivered
 * when the callback is null or the cache no longer returns a drawable.
 */
package net.mivorio.dev265111.app247844;

import android.graphics.drawable.Drawable;

final class CachedDrawableDelivery implements Runnable {
	final IconLoaderTask loader;
	final IconRequest request;
	
	CachedDrawableDelivery(final IconLoaderTask host, final IconRequest request) {
		super();
		
		this.loader = host;
		this.request = request;
	}
	
	@Override
	public final void run() {
		if(this.request.callback != null) {
			final Drawable drawable = loader.owner.iconCache.getDrawable(this.request.iconId);
			if(drawable != null) {
				this.request.callback.onDrawableLoaded(drawable);
			}
		}
	}
}
