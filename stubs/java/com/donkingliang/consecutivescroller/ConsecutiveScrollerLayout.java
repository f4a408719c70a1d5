// Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller, not served by Maven Central):
// a vertical layout whose children are laid out one after another and scrolled as one content.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Touch drags and flings do not scroll this layout, and no child is scrolled inside itself; the
 * library's layout does both, scrolling nested scrollable children in turn with its own content.
 */
public class ConsecutiveScrollerLayout extends LinearLayout {
    public static final int SCROLL_STATE_IDLE = 0;

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private OnScrollChangeListener onVerticalScrollChangeListener;
    private int contentHeight;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        contentHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                    lp.height == ViewGroup.LayoutParams.WRAP_CONTENT
                            ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                            : getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            contentHeight += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
    }

    private int maxScrollY() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        int oldScrollY = getScrollY();
        super.scrollTo(0, Math.max(0, Math.min(y, maxScrollY())));
        if (onVerticalScrollChangeListener != null && oldScrollY != getScrollY()) {
            // The state passed is always SCROLL_STATE_IDLE here, whereas the library also reports
            // dragging and settling states during touch scrolls.
            onVerticalScrollChangeListener.onScrollChange(this, getScrollY(), oldScrollY, SCROLL_STATE_IDLE);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : direction > 0 ? getScrollY() < maxScrollY() : maxScrollY() > 0;
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        onVerticalScrollChangeListener = listener;
    }

    /** Scrolls so that the child's top sits offset pixels below the top of this layout. */
    public void scrollToChildWithOffset(View child, int offset) {
        scrollTo(0, child.getTop() - getPaddingTop() - offset);
    }

    public void scrollToChild(View child) {
        scrollToChildWithOffset(child, 0);
    }

    public boolean isScrollTop() {
        return getScrollY() <= 0;
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }

    public void smoothScrollToChildWithOffset(View child, int offset) {
        // The move is immediate here; the library animates it.
        scrollToChildWithOffset(child, offset);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }
}
