package com.melritec.android.libui.drawer.teriary;

import android.view.MotionEvent;

/** Stand-in (the maker's UI library): told as the tertiary drawer moves and settles. */
public interface DrawerListener {
    default void onStateChanged(DrawerState viewState) {
    }

    /** @param state a ViewDragHelper state */
    default void onSlide(int top, int state) {
    }

    default void onOpened() {
    }

    /** A swipe up that asks the drawer to open (the stand-in does not drag, so it never tells it). */
    default void onSwipeOpen() {
    }

    /** Each touch the drawer dispatches. */
    default void dispatchTouchEvent(MotionEvent ev) {
    }
}
