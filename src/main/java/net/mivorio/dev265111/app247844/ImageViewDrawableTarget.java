package net.mivorio.dev265111.app247844;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Applies a loaded drawable only if the view still carries the tag it had when the request was
 * made. A view reused for a newer request ignores this result. The soft reference lets an unused
 * view be collected.
 */
public final class ImageViewDrawableTarget implements DrawableCallback {
	private final int tagIndex;
	private final SoftReference<ImageView> viewRef;

	public ImageViewDrawableTarget(final ImageView view, final int tagValue) {
		super();
		
		viewRef      = new SoftReference<ImageView>(view);
		tagIndex     = tagValue;
	}
	
	@Override
	public final void onDrawableLoaded(final Drawable icon) {
		ImageView view = viewRef.get();
		
		// if the target view has since gone away, do nothing
		if(view != null) {
			// fetch the tag set on this view -- if another 
			// request has been made since, our tagIndex is stale 
			final Object tag = view.getTag();
			
			// A null tag or a non-Integer tag counts as stale, as does a tag already cleared by an
			// earlier delivery.
			if(tag != null && tag instanceof Integer) {
				final int personalTagIndex = (Integer) tag;

				// if tagIndex does not match the view's tag value, this is stale, abort 
				if(personalTagIndex == tagIndex) {
					// else set the tag to null to indicate completion and apply icon
					view.setTag(null);
					view.setImageDrawable(icon);
				}
			}
		}
	}
}
