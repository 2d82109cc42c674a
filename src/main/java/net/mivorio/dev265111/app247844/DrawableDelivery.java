/*
 * Carries a freshly read drawable to the request's callback once posted to the loader's Handler.
 * The callback therefore runs on that Handler's thread, not the worker's, and a null callback
 * drops the result.
 */
package net.mivorio.dev265111.app247844;

import android.graphics.drawable.Drawable;

final class DrawableDelivery implements Runnable {
	final IconLoaderTask loader;
	final IconRequest request;
	final Drawable drawable;
	
	DrawableDelivery(final IconLoaderTask host, final IconRequest request, final Drawable icon) {
		super();
		
		this.loader = host;
		this.request = request;
		this.drawable = icon;
	}
	
	@Override
	public final void run() {
		if(this.request.callback != null) {
			this.request.callback.onDrawableLoaded(this.drawable);
		}
	}
}
