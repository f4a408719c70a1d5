package com.melritec.android.libui.drawer.teriary;

/** Stand-in (the maker's UI library): told as the tertiary drawer moves and settles. */
public interface DrawerListener {
    default void onStateChanged(DrawerState viewState) {
    }

    /** @param state a ViewDragHelper state */
    default void onSlide(int top, int state) {
    }

    default void onOpened() {
    }
}
