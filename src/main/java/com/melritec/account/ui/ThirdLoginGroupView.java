/*
 * Builds a horizontal, centred row of equal-width text buttons, one per main login channel from
 * ThirdLoginChannelProvider. loadChannels rebuilds the row on each call. Each button's click goes
 * to whatever ChannelListener is set at tap time, while OnShowListener hears how many buttons were
 * made. Set the listeners before loadChannels if the count must be heard.
 */
package com.melritec.account.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The row of third-party login buttons on the login page; tapping one hands its channel to the
 * listener.
 */
public class ThirdLoginGroupView extends LinearLayout {

    public interface ChannelListener {
        void onChannelSelected(String channel);
    }

    public interface OnShowListener {
        /** The number of channel buttons shown. */
        void onShow(int size);
    }

    private ChannelListener listener;
    private OnShowListener onShowListener;

    public ThirdLoginGroupView(Context context) {
        this(context, null);
    }

    public ThirdLoginGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setListener(ChannelListener listener) {
        this.listener = listener;
    }

    public ChannelListener getListener() {
        return listener;
    }

    public void setOnShowListener(OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

    /** Shows the main channels (the others go behind "more") and reports how many are shown. */
    public void loadChannels(Activity activity, boolean isMainland, boolean showLabel) {
        // Clears the previous buttons so that repeated calls don't stack rows.
        removeAllViews();
        List<String> channels = ThirdLoginChannelProvider.INSTANCE.getMainChannels(activity, isMainland);
        for (String channel : channels) {
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            // Without a label the text is empty, and the content description still names the
            // channel for accessibility.
            button.setText(showLabel ? channel : "");
            button.setContentDescription(channel);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChannelSelected(channel);
                }
            });
            // Width 0 with weight 1 gives each button an equal share of the row; for example,
            // three channels each take a third.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (onShowListener != null) {
            onShowListener.onShow(channels.size());
        }
    }
}
