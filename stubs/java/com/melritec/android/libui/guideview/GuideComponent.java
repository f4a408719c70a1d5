package com.melritec.android.libui.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for the UI library's guide component (the maker's library is not served): the tip view
 * shown next to the highlighted target, with its placement. Called members only.
 */
public interface GuideComponent {
    View createView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
