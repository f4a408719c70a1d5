package com.melritec.android.libui.drawer.teriary;

/**
 * Stand-in (the maker's UI library is not served): the resting states of the tertiary drawer,
 * from closed (only the peek shows) over the two hover heights to filled (all of it shows).
 */
public enum DrawerState {
    CLOSE, HOVER, HOVER_2, FILL;

    /** The drawer's top, in the layout's pixels, when it rests in this state. */
    public int getTop(TertiaryDrawerLayout layout) {
        int height = layout.getHeight();
        ContentHeightProxy proxy = layout.getContentHeightProxy();
        if (proxy == null) {
            return this == FILL ? 0 : height;
        }
        switch (this) {
            case FILL:
                return Math.max(0, height - proxy.expandedHeight());
            case HOVER:
                return Math.max(0, height - proxy.halfHeight());
            case HOVER_2:
                return Math.max(0, height - proxy.collapsedHeight());
            default:
                return Math.max(0, height - proxy.defaultPeekHeight());
        }
    }

    public boolean isClose() {
        return this == CLOSE;
    }

    public boolean isOpen() {
        return this == FILL;
    }

    public boolean isHover() {
        return this == HOVER || this == HOVER_2;
    }
}
