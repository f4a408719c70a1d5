package com.melritec.android.mdcomment.export.inter;

/** A feed page the tab host can scroll back to its top (and refresh) when its tab is tapped again. */
public interface ScrollTopTarget {

    void prepareScrollTop();

    void scrollToPosition(int position, boolean smooth);

    void refreshAfterScrollTop();
}
