/*
 * Worker, run on a loader thread, that drains the owner's request queue. Each request is answered
 * from the cache when possible. Otherwise its drawable is read from the typed icon array at index
 * iconId, cached, and posted back through the owner's Handler. The owner holds the context and the
 * array weakly. A cleared array is obtained again through the context. A request is dropped when
 * the context or array is gone, the id is out of range, or the resource is missing.
 */
package net.mivorio.dev265111.app247844;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Icon loader worker task
 */
final class IconLoaderTask implements Runnable {
	final IconLoader owner;
	
	IconLoaderTask(final IconLoader host) {
		super();
		
		owner = host;
	}
	
	@Override
	public final void run() {
		// Holds the task's lock for the whole drain. requestIcon adds to the queue under the same
		// lock, so adding never overlaps a removal.
		synchronized(this) {
			while(owner.queue.size() > 0) {
	    		final IconRequest request = this.owner.queue.remove(0);
	    		if(request != null) {
					// Both checks are needed: LruImageCache.getDrawable can return null even when
					// the bitmap is cached, if its context has been collected.
					if(owner.iconCache.hasDrawable(request.iconId) && owner.iconCache.getDrawable(request.iconId) != null) {
						// cache hit on a requested item, sweet
						owner.handler.post(new CachedDrawableDelivery(this, request));
						continue;
					}
	                Context ctx = null;
	                if(owner.contextRef != null) {
	                	ctx = owner.contextRef.get();
	                }
	                TypedArray iconArray = null;
	                if(owner.arrayRef != null) {
		                iconArray = owner.arrayRef.get();
	                }
	                // test for stale context or array, re-request via context if needed 
	                if(iconArray == null && ctx != null) {
	                	// Recycles any old array and obtains a new one, which replaces the owner's
	                	// reference for later requests too.
	                	owner.loadIcons(ctx.getResources());
	                	if(owner.arrayRef != null) {
	                		iconArray = this.owner.arrayRef.get();
	                	}
	                }
	                if(ctx != null && iconArray != null) {
			            // Negative ids and ids at or past the array length are skipped silently,
			            // and their callback is never called.
			            if(request != null && request.iconId >= 0 && request.iconId < 16777215) {
							if(request.iconId < iconArray.length()) {
                                try {
								    Drawable drawable = iconArray.getDrawable(request.iconId);
								    if(drawable != null) {
								        // Cached before delivery, so a later request for the same
								        // id takes the cache-hit path.
								        owner.iconCache.putDrawable(request.iconId, drawable);
								        owner.handler.post(new DrawableDelivery(this, request, drawable));
								    }
                                } catch(Resources.NotFoundException e) {
                                    // missing drawable resource; skip this request
                                }
							}
			            }
	                }
				}
			}
		}
	}
}
