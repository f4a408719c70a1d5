package com.melritec.android.libui.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the UI library's notice frame (the maker's library is not served): a frame at the
 * top of a page holding its quote notice bar. Called members only.
 */
public class NoticeFrameView extends FrameLayout {
    private final QuoteNotifyView quoteNotifyView;

    public NoticeFrameView(Context context) {
        this(context, null);
    }

    public NoticeFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        quoteNotifyView = new QuoteNotifyView(context);
        addView(quoteNotifyView);
    }

    public QuoteNotifyView getQuoteNotifyView() {
        return quoteNotifyView;
    }

    /** Another notice of the page, at the given place among the frame's notices. */
    public void addNoticeView(android.view.View notice, int index, android.view.ViewGroup.LayoutParams params) {
        addView(notice, index, params);
    }

    /** The page is gone; the notice bar holds nothing to let go. */
    public void release() {
    }
}
