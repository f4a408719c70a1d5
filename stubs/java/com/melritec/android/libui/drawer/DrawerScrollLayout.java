package com.melritec.android.libui.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the UI library's scroll layout of a page with a vertical drawer (the maker's library
 * is not served): holds the page's current scroll view and drawer, and tells its refresh listener
 * when the page is pulled to refresh. Called members only.
 */
public class DrawerScrollLayout extends LinearLayout {

    /** Told when the page is pulled to refresh. */
    public interface ReFreshListener {
        void onRefresh();
    }

    private DrawerLayoutScrollView scrollView;
    private VerticalDrawerLayout drawer;
    private ReFreshListener reFreshListener;

    public DrawerScrollLayout(Context context) {
        super(context);
    }

    public DrawerScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows the page's scroll view (null: none) with the drawer; reset scrolls it to the top. */
    public void bindScrollView(DrawerLayoutScrollView scrollView, VerticalDrawerLayout drawer, boolean reset) {
        this.scrollView = scrollView;
        this.drawer = drawer;
        if (reset && scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    public void setReFreshListener(ReFreshListener listener) {
        this.reFreshListener = listener;
    }

    /** What pulling the page down does. */
    public void refresh() {
        if (reFreshListener != null) {
            reFreshListener.onRefresh();
        }
    }
}
