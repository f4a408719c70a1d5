package com.melritec.android.mdcomment.export.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** The title bar's middle area of an article: a view on its right (the author) that can be hidden. */
public class ProfileNaviLayout extends FrameLayout {

    private View rightView;

    public ProfileNaviLayout(Context context) {
        super(context);
    }

    public ProfileNaviLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRightView(View view) {
        if (rightView != null) removeView(rightView);
        rightView = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setNaviVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
