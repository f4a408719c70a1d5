package com.melritec.android.libui.hometab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the UI library's home tab title bar (the maker's library is not served): the bar
 * over a main tab's page. It holds nothing to release. Called members only.
 */
public class HomeTabTitleView extends FrameLayout {

    public HomeTabTitleView(Context context) {
        super(context);
    }

    public HomeTabTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() {
    }
}
