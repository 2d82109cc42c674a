/*
 * Moves the header with the container's own scroll. A negative top padding hides the header, and
 * scrolling to a negative y pulls it into view. onInterceptTouchEvent watches a touch until it
 * moves down past the touch slop while the content is at its top, then takes it. onTouchEvent
 * turns the finger's travel into scroll through pull, which switches state at the header's height.
 * Only one HeaderScroller animates the scroll at a time, stepped on the handler.
 */
package net.mivorio.dev265111.app247844;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A PullToRefreshHeader, hidden above the top edge, over a refreshable view. A pull down while the
 * view is at its top scrolls the header in; let go past the header's height, the header shows the
 * refreshing state and the OnRefreshListener is called; onRefreshComplete scrolls it back out.
 */
public abstract class PullToRefreshBase extends LinearLayout {

    /**
     * Called once on a release past the header's height; the owner then ends the refresh with
     * onRefreshComplete.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    // the header moves half as far as the finger
    private static final float FRICTION = 2.0f;

    /**
     * PULL_TO_REFRESH while idle or pulled less than the header's height, RELEASE_TO_REFRESH past
     * it, REFRESHING from release until onRefreshComplete.
     */
    static final int PULL_TO_REFRESH = 0;
    static final int RELEASE_TO_REFRESH = 1;
    static final int REFRESHING = 2;

    final PullToRefreshHeader header;
    final View refreshableView;
    /**
     * Posts the scroll animation steps to the thread that built the view.
     */
    private final Handler handler = new Handler();
    /**
     * How far a finger must move before a drag starts, so taps and small jitter still reach the
     * list.
     */
    private final int touchSlop;
    /**
     * Measured once in the constructor and not updated afterwards.
     */
    private final int headerHeight;

    int state = PULL_TO_REFRESH;
    private boolean dragging = false;
    /**
     * Y of the touch's down event; every pull distance is measured from here.
     */
    private float initialY;
    /**
     * The scroll animation in flight, cancelled before a new one starts.
     */
    private HeaderScroller scroller;
    /**
     * Must be set before a pull can end in a refresh.
     */
    private OnRefreshListener onRefreshListener;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        header = new PullToRefreshHeader(context, 1, context.getString(R.string.pull_to_refresh_release_label),
                context.getString(R.string.pull_to_refresh_pull_label), context.getString(R.string.pull_to_refresh_refreshing_label));
        // Added first, so the header sits above the refreshable view in the vertical layout.
        addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        refreshableView = createRefreshableView(context);
        // Zero height with weight 1 gives the refreshable view all the height the header leaves.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));

        // Unconstrained, so the header reports its natural height before any layout pass.
        header.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        headerHeight = header.getMeasuredHeight();
        // With a 60 px header the padding is -60: scrollY 0 hides the header, and scrollY -60
        // shows all of it.
        setPadding(0, -headerHeight, 0, 0);
    }

    protected abstract View createRefreshableView(Context context);

    /**
     * True while the refreshable view shows its top.
     */
    protected abstract boolean isReadyForPull();

    public final void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /**
     * Scrolls the header back out and shows the pull state again.
     */
    public final void onRefreshComplete() {
        // The state is reset first, so a touch during the scroll back can start a new pull.
        state = PULL_TO_REFRESH;
        header.showPullState();
        // Scroll 0 hides the header again behind the negative padding.
        smoothScrollTo(0);
    }

    /**
     * Negative values bring the header down into view.
     */
    final void setHeaderScroll(int y) {
        scrollTo(0, y);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Every gesture starts undecided; only a later move can set dragging.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialY = event.getY();
            dragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !dragging) {
            // Once true, this stays true until the next down or release. Example: with a touch
            // slop of 8 px and a down at y 100, a move to 105 leaves the touch to the list, and a
            // move to 110 takes it. Upward moves never count.
            dragging = state != REFRESHING && isReadyForPull() && event.getY() - initialY > touchSlop;
        }
        // Returning true sends this and later events to onTouchEvent, and the list gets a cancel.
        return dragging;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // nothing below took the touch, as over an empty list
                return state != REFRESHING && isReadyForPull();
            // Reuses the intercept test, so a drag can also begin here when nothing below consumed
            // the touch.
            case MotionEvent.ACTION_MOVE:
                if (onInterceptTouchEvent(event)) {
                    // The distance from the down point, not from the previous move.
                    pull(event.getY() - initialY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a real drag ends in a refresh or a snap back; a plain tap falls through to
                // false.
                if (dragging) {
                    dragging = false;
                    if (state == RELEASE_TO_REFRESH) {
                        state = REFRESHING;
                        header.showRefreshingState();
                        // Holds the whole header in view while refreshing.
                        smoothScrollTo(-headerHeight);
                        // Called after the state change, so a listener that calls
                        // onRefreshComplete at once still leaves the right state and scroll.
                        onRefreshListener.onRefresh();
                    } else {
                        // Released short of the header's height: no refresh, and the header slides
                        // back out.
                        smoothScrollTo(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pull(float distance) {
        // Only downward travel counts, halved by FRICTION and made negative. A 150 px pull gives
        // -75; any upward move gives 0.
        final int scrollY = Math.round(Math.min(-distance, 0) / FRICTION);
        setHeaderScroll(scrollY);
        // With a 60 px header, -75 passes the height and the header asks for release. Moving back
        // to -60 or less returns it to the pull state.
        if (state == PULL_TO_REFRESH && -scrollY > headerHeight) {
            state = RELEASE_TO_REFRESH;
            header.showReleaseState();
        } else if (state == RELEASE_TO_REFRESH && -scrollY <= headerHeight) {
            state = PULL_TO_REFRESH;
            header.showResetState();
        }
    }

    private void smoothScrollTo(int y) {
        // A running scroll is cancelled first, so two scrollers do not drive the scroll at once.
        if (scroller != null) {
            scroller.cancel();
        }
        if (getScrollY() != y) {
            // Starts from the current scroll, so an interrupted animation carries on from where it
            // stopped.
            scroller = new HeaderScroller(this, handler, getScrollY(), y);
            handler.post(scroller);
        }
    }
}
