package com.melritec.android.libui.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.android.libui.marquee.MarqueTextView;

/**
 * Stand-in for the UI library's notice bar (the maker's library is not served): a one-line
 * scrolling notice with a close button. Called members only.
 */
public class CommonNoticeTipView extends LinearLayout {

    private final TextView marqueeView;
    private final ImageView closeView;

    public CommonNoticeTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        marqueeView = new MarqueTextView(context, null);
        addView(marqueeView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        closeView = new ImageView(context);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getMarqueeView() {
        return marqueeView;
    }

    public ImageView getCloseView() {
        return closeView;
    }

    /** Starts the notice scrolling. */
    public void startMarquee() {
        marqueeView.setSelected(true);
    }

    /** Shows the notice text and starts it scrolling. */
    public void showNotice(CharSequence text) {
        marqueeView.setText(text);
        startMarquee();
    }
}
