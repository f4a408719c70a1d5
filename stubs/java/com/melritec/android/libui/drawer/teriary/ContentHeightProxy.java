package com.melritec.android.libui.drawer.teriary;

/** Stand-in (the maker's UI library): the heights the tertiary drawer rests at. */
public interface ContentHeightProxy {
    boolean isFixedHeight();

    int expandedHeight();

    int collapsedHeight();

    int halfHeight();

    int defaultPeekHeight();
}
