package com.melritec.libnews.utils.newsdetail;

import android.view.View;

/** The grey placeholder shown while the article loads. */
public class SkeletonHelper {

    private View skeleton;

    public void show(View view) {
        skeleton = view;
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (skeleton != null) skeleton.setVisibility(View.GONE);
    }
}
