package net.mivorio.dev265111.app247844;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the request queue, cache and icon array shared with IconLoaderTask. The context and array
 * are held weakly; if the array is collected, the worker obtains it again.
 */
public final class IconLoader {
    //////// Icon loading ////////

    final Handler handler = new Handler();
    final ImageCache iconCache;
    final IconLoaderTask loader = new IconLoaderTask(this);

    WeakReference<Context> contextRef = null;
    WeakReference<TypedArray> arrayRef = null;
    final ArrayList<IconRequest> queue;
    private int iconArrayRes = 0;

    Thread loaderThread = new Thread(loader);

    IconLoader(final ImageCache cache, Context context) {
        super();

        iconCache    = cache;
        queue        = new ArrayList<IconRequest>();
        iconArrayRes = R.array.activity_icons;

        this.contextRef = new WeakReference<Context>(context);
        Resources r = context.getResources();
        // If resources are null, arrayRef stays null, and the worker later calls loadIcons through
        // the context.
        if (r != null) this.arrayRef = new WeakReference<TypedArray>(r.obtainTypedArray(R.array.activity_icons));
    }

    /**
     * Queues a request for the icon at iconId under the task's lock, which run drains the queue
     * under, and starts a loader thread; a thread starts once, so one that has run is replaced.
     */
    public final void requestIcon(final int iconId, final DrawableCallback callback) {
        final IconRequest request = new IconRequest(this);
        request.iconId = iconId;
        request.callback = callback;
        synchronized (loader) {
            queue.add(request);
            if (loaderThread.getState() != Thread.State.NEW) {
                loaderThread = new Thread(loader);
            }
            loaderThread.start();
        }
    }

    /**
     * Leaves the recycled array in arrayRef. Call loadIcons, not this alone, before anything reads
     * the array again.
     */
    public final void recycleIcons() {
        if (this.arrayRef != null) {
            final TypedArray a = this.arrayRef.get();
            if (a != null) {
                a.recycle();
            }
        }
    }

    /**
     * Recycles the current icon array and obtains it again from the given resources.
     */
    public final void loadIcons(Resources resources) {
        recycleIcons();
        if (resources != null) this.arrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(iconArrayRes));
    }
}
