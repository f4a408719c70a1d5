package com.melritec.common.uiLib.keyboard;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The panel the ticket's number keyboard sits in at the bottom of the page: a frame over the
 * keys (for a page's own bar, e.g. the order buttons or quick choices) and the keys.
 */
public class KeyboardContainerNew extends LinearLayout {
    private final FrameLayout topFrameLayout;
    private final NumberKeyboardView keyboardView;

    public KeyboardContainerNew(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        topFrameLayout = new FrameLayout(activity);
        keyboardView = new NumberKeyboardView(activity);
        addView(topFrameLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(keyboardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public FrameLayout getTopFrameLayout() {
        return topFrameLayout;
    }

    public NumberKeyboardView getKeyboardView() {
        return keyboardView;
    }

    public void setXml(int xmlRes) {
        keyboardView.setXml(xmlRes);
    }

    /** Puts the page's bar over the keys, in place of the one before. */
    public void attachView(View view) {
        topFrameLayout.removeAllViews();
        topFrameLayout.addView(view);
    }
}
