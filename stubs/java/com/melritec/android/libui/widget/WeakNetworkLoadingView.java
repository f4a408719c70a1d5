package com.melritec.android.libui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Stand-in for the UI library's weak-network indicator (the maker's library is not served): a
 * small spinner bound to a target view (a refresh icon), shown in its place while the network is
 * weak; the network quality service it listens to is not here, so it stays hidden. Called members
 * only.
 */
public class WeakNetworkLoadingView extends ProgressBar {
    private View targetView;

    public WeakNetworkLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void bindTargetView(View targetView) {
        this.targetView = targetView;
    }
}
