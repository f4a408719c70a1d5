/*
 * Four fixed labels (volume, MACD, KDJ, RSI) that switch each minute-chart sub-indicator between
 * shown and hidden. Each flag lives in PreferenceKeys under its own prefixed key and reads as true
 * when unset. A click reads the current flag, then toggleIndicator writes the inverse and posts a
 * UserBehaviorEvent that carries the new value. Every registered instance reacts by recolouring
 * all four labels from preferences: text_color_1 when shown, text_color_2 when hidden. The view
 * subscribes to the default EventBus only while attached to a window.
 */
package com.melritec.market.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.market.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import db.PreferenceKeys;
import fe.UserBehaviorEvent;
import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatLinearLayout;

public class MinuteTechIndicatorSelectorView extends SkinCompatLinearLayout {
    private final Context context;
    @BindView(12681)
    TextView tvKdj;
    @BindView(12741)
    TextView tvMacd;
    @BindView(13146)
    TextView tvRsi;
    @BindView(13619)
    TextView tvVol;

    public MinuteTechIndicatorSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating into this with attachToRoot true, then binding, must both happen before
        // updateTextColors touches the four TextViews.
        LayoutInflater.from(context).inflate(R.layout.market_view_minute_tech_indicator_selector, this, true);
        ButterKnife.bind(this, this);
        // Sets the starting colours from the stored flags, because no event arrives before the
        // view is attached and registered.
        updateTextColors();
    }

    // type: 4 volume, 5 KDJ, 6 MACD, 7 RSI
    public void toggleIndicator(int type, boolean isShow) {
        // isShow is the current state, so the event field and the stored flag both get its
        // inverse. Example: with volume shown, type 4 and isShow true store false and hide it. A
        // type outside 4 to 7 changes no flag, but the event is still posted, carrying only its
        // key.
        UserBehaviorEvent event = new UserBehaviorEvent();
        event.addKey("auxiliary_change");
        if (4 == type) {
            event.setVolumeVisible(!isShow);
            PreferenceKeys.setPrefixedFlag("auxiliary_volume_visible_minute", !isShow);
        } else if (6 == type) {
            event.setMacdVisible(!isShow);
            PreferenceKeys.setPrefixedFlag("auxiliary_macd_visible_minute", !isShow);
        } else if (5 == type) {
            event.setKdjVisible(!isShow);
            PreferenceKeys.setPrefixedFlag("auxiliary_kdj_visible_minute", !isShow);
        } else if (7 == type) {
            event.setRsiVisible(!isShow);
            PreferenceKeys.setPrefixedFlag("auxiliary_rsi_visible_minute", !isShow);
        }
        // Posted after the preference write, so subscribers, this view's updateTextColors
        // included, read the new value.
        EventBus.getDefault().post(event);
    }

    /**
     * Each flag defaults to true, so every label shows in the shown colour until the user hides
     * that indicator. Colours come through SkinCompatResources, so the active skin's values are
     * used.
     */
    private void updateTextColors() {
        boolean volShow = PreferenceKeys.getBooleanWithPrefix("auxiliary_volume_visible_minute", true);
        if (volShow) {
            tvVol.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_1));
        } else {
            tvVol.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_2));
        }
        boolean macdShow = PreferenceKeys.getBooleanWithPrefix("auxiliary_macd_visible_minute", true);
        if (macdShow) {
            tvMacd.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_1));
        } else {
            tvMacd.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_2));
        }
        boolean kdjShow = PreferenceKeys.getBooleanWithPrefix("auxiliary_kdj_visible_minute", true);
        if (kdjShow) {
            tvKdj.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_1));
        } else {
            tvKdj.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_2));
        }
        boolean rsiShow = PreferenceKeys.getBooleanWithPrefix("auxiliary_rsi_visible_minute", true);
        if (rsiShow) {
            tvRsi.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_1));
        } else {
            tvRsi.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_2));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard keeps a repeated attach from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBehaviorEvent(UserBehaviorEvent event) {
        // Recolours on every UserBehaviorEvent, whatever keys it carries. The work is only four
        // preference reads, so events about other settings cost little.
        updateTextColors();
    }

    @OnClick({13619})
    public void onVolClick() {
        // Uses the same default of true as updateTextColors, so an unset flag counts as shown and
        // the first tap hides volume.
        boolean isShow = PreferenceKeys.getBooleanWithPrefix("auxiliary_volume_visible_minute", true);
        toggleIndicator(4, isShow);
        LbTrackerManager.track("80000", 102, "成交量");
    }

    @OnClick({12741})
    public void onMacdClick() {
        boolean isShow = PreferenceKeys.getBooleanWithPrefix("auxiliary_macd_visible_minute", true);
        toggleIndicator(6, isShow);
        LbTrackerManager.track("80000", 102, "macd");
    }

    @OnClick({12681})
    public void onKdjClick() {
        boolean isShow = PreferenceKeys.getBooleanWithPrefix("auxiliary_kdj_visible_minute", true);
        toggleIndicator(5, isShow);
        LbTrackerManager.track("80000", 102, "kdj");
    }

    @OnClick({13146})
    public void onRsiClick() {
        boolean isShow = PreferenceKeys.getBooleanWithPrefix("auxiliary_rsi_visible_minute", true);
        toggleIndicator(7, isShow);
        LbTrackerManager.track("80000", 102, "rsi");
    }
}
