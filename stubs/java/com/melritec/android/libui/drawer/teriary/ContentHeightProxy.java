package com.melritec.android.libui.drawer.teriary;

/**
 * Stand-in (the maker's UI library): the heights the tertiary drawer rests at. Its callers name
 * them two ways: the hover heights (isHoverEnabled, getHoverHeight, getHoverHeight2,
 * getHalfHoverHeight, getMinHeight, getHeightDefault: the stock detail page's panel) and the
 * expanded/collapsed ones (the option ticket); the latter default to the former.
 */
public interface ContentHeightProxy {
    default boolean isHoverEnabled() {
        return false;
    }

    default int getHoverHeight() {
        return 0;
    }

    default int getHoverHeight2() {
        return 0;
    }

    default int getHalfHoverHeight() {
        return getHoverHeight() / 2;
    }

    default int getMinHeight() {
        return 0;
    }

    /** The full height: as tall as the drawer. */
    default int getHeightDefault() {
        return Integer.MAX_VALUE / 2;
    }

    default boolean isFixedHeight() {
        return !isHoverEnabled();
    }

    default int expandedHeight() {
        return getHeightDefault();
    }

    default int collapsedHeight() {
        return getHoverHeight2();
    }

    default int halfHeight() {
        return getHoverHeight();
    }

    default int defaultPeekHeight() {
        return getMinHeight();
    }
}
