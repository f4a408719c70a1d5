package com.melritec.android.libui.guideview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the UI library's guide overlay (the maker's library is not served): shows the
 * components' views in a layer over the activity's content, placed below the target plus the
 * component's offsets; dismiss removes the layer and tells the listener. Called members only.
 */
public class Guide {
    private final GuideBuilder builder;
    private FrameLayout layer;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        layer = new FrameLayout(activity);
        int[] pos = new int[2];
        if (builder.target != null) {
            builder.target.getLocationInWindow(pos);
        }
        int below = pos[1] + (builder.target != null ? builder.target.getHeight() : 0);
        for (GuideComponent component : builder.components) {
            View view = component.createView(LayoutInflater.from(activity));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = pos[0] + component.getXOffset();
            lp.topMargin = below + component.getYOffset();
            layer.addView(view, lp);
        }
        if (!builder.outsideTouchable) {
            layer.setOnClickListener(v -> dismiss());
        }
        content.addView(layer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        if (layer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        layer = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }
}
