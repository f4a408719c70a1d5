/*
 * Builds a horizontal bar of five equal-width text buttons for close, settings, translate, like
 * and share, and passes close, settings, translate and share taps to one BottomNavigationListener.
 * The like button gets no click handler here. Four setters show or hide the first four buttons;
 * share has no field and no setter.
 */
package com.melritec.libnews.uiLib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.libnews.R;

import nb.BottomNavigationListener;

/** The bar under a news web page: close, settings, translate, like and share, each shown as asked. */
public class BottomNavigationBar extends LinearLayout {

    private final TextView close;
    private final TextView config;
    private final TextView translate;
    private final TextView praise;
    /**
     * May stay null; taps made before a listener is set are dropped by the check in item.
     */
    private BottomNavigationListener listener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The lambdas read the listener field when tapped, so a listener set later still receives
        // taps.
        close = item(R.string.news_bottom_bar_close, v -> listener.onCloseClicked());
        config = item(R.string.news_bottom_bar_config, v -> listener.onConfigClicked());
        translate = item(R.string.news_bottom_bar_translate, v -> listener.onTranslateClicked());
        praise = item(R.string.news_bottom_bar_praise, null);
        item(R.string.news_bottom_bar_share, v -> listener.onShareClicked());
    }

    private TextView item(int text, View.OnClickListener click) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        if (click != null) {
            item.setOnClickListener(v -> {
                if (listener != null) {
                    click.onClick(v);
                }
            });
        }
        // Width 0 with weight 1 splits the bar evenly among visible buttons; a GONE button frees
        // its share for the others.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return item;
    }

    public void setIBottomNavigationListener(BottomNavigationListener listener) {
        this.listener = listener;
    }

    public void setCloseVisiable(boolean visible) {
        close.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setConfigSetting(boolean visible) {
        config.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTranslateVisiable(boolean visible) {
        translate.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPhraiseVisiable(boolean visible) {
        praise.setVisibility(visible ? VISIBLE : GONE);
    }
}
