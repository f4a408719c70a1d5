/*
 * Wraps an activity's content view in a FrameLayout that ViewDragHelper drags to the right, but
 * only when the touch starts at the left edge. Until attachTo runs there is no content, and
 * touches pass through untouched. During a drag, DragCallback gives every listener the offset and
 * its fraction of the width. Crossing a third of the width fires onScrollOverThreshold once per
 * drag, and reaching the full width fires onFinish. On release, computeScroll drives the settle to
 * the full width or back to 0.
 */
package com.melritec.common.swipeback;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a page's content so it can be dragged away from the left edge: a drag past a third of
 * the width closes the page (the listeners' onFinish), a shorter one springs back.
 */
public class SwipeBackLayout extends FrameLayout {

    /** What a swipe does; onFinish: the page was swiped away. */
    public interface SwipeBackListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onScrollOverThreshold();

        void onScrolled(int left, int top, float percent);

        void onStateChanged(int state, int lastState);

        void onFinish();
    }

    /**
     * On a layout 1080 pixels wide, the content must be released at left 360 or more to close.
     */
    private static final float THRESHOLD = 1f / 3;

    private final List<SwipeBackListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private View content;
    private boolean enabled = true;
    private boolean overThreshold;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /** Moves the activity's content into this layout. */
    public void attachTo(Activity activity) {
        // Takes the decor view's first child as the content. It must leave the decor before
        // addView, because a view can have only one parent.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void addSwipeBackListener(SwipeBackListener listener) {
        listeners.add(listener);
    }

    public void setEnableGesture(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes over the gesture only once the helper sees a drag from the left edge, so taps and
        // other moves still reach the content.
        return enabled && content != null && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled || content == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper can track it.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame of the settle moves the content a step, and asking for another frame keeps
        // the settle going until it reaches its target.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        private int lastState = ViewDragHelper.STATE_IDLE;

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == content && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // left 540 on a width of 1080 gives 0.5, and a zero width gives 0 instead of dividing
            // by zero.
            float percent = getWidth() == 0 ? 0 : left / (float) getWidth();
            for (SwipeBackListener listener : listeners) {
                listener.onScrolled(left, top, percent);
                listener.onScrollStateChange(dragHelper.getViewDragState(), percent);
            }
            // overThreshold makes this fire once per drag, and onViewReleased clears it for the
            // next drag.
            if (!overThreshold && percent >= THRESHOLD) {
                overThreshold = true;
                for (SwipeBackListener listener : listeners) listener.onScrollOverThreshold();
            }
            if (left >= getWidth()) {
                for (SwipeBackListener listener : listeners) listener.onFinish();
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Only the release position decides; xvel and yvel are not read.
            boolean close = releasedChild.getLeft() >= getWidth() * THRESHOLD;
            overThreshold = false;
            dragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (SwipeBackListener listener : listeners) listener.onStateChanged(state, lastState);
            lastState = state;
        }
    }
}
