package com.melritec.common.global.entity;

/** The watchlist started or stopped scrolling. */
public class OptionalListScrolling {
    public final boolean scrolling;

    public OptionalListScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }
}
