/*
 * Row of selectable minute-chart indicator labels that share the container width equally, or take
 * a fixed 40dp each when an equal share would be narrower than that. The constructor builds
 * nothing. A global layout listener, added on attach, rebuilds the rows whenever the width of the
 * container's parent changes, and an IndicatorUpdateEvent rebuilds them on demand. A tap toggles
 * the row's key in selectedKeys, saves the list to AppConfig2 and posts an "auxiliary_change"
 * UserBehaviorEvent. Every registered selector then refreshes its selected states from the saved
 * keys. EventBus registration and the layout listener both last only while the view is attached.
 */
package com.melritec.market.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritec.common.global.entity.PopupListItemBean;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.market.R;
import com.melritec.market.config.AppConfig2;
import com.melritec.market.mvp.ui.widget.stockDetail.utils.IndicatorUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import chartevent.IndicatorUpdateEvent;
import fe.UserBehaviorEvent;
import skin.support.widget.SkinCompatLinearLayout;

public class MinuteTechIndicatorSelectorViewOpenGL extends SkinCompatLinearLayout {
    @BindView(9694)
    LinearLayout llContainerIndicator;
    /**
     * Mutated in place by the click handler (add/remove), so the list AppConfig2 returns has to be
     * modifiable.
     */
    private List<String> selectedKeys;
    private List<PopupListItemBean> indicatorItems;

    /**
     * Last width seen for llContainerIndicator's parent. It starts at 0, so the first layout that
     * gives the parent a nonzero width triggers a build.
     */
    private float containerWidth = 0;

    public MinuteTechIndicatorSelectorViewOpenGL(Context context) {
        this(context, null);
    }

    public MinuteTechIndicatorSelectorViewOpenGL(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MinuteTechIndicatorSelectorViewOpenGL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.market_view_sub_tech_indicator_selector_opengl, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Only delegates to rebuildIndicators. The layout listener and the IndicatorUpdateEvent
     * handler both go through here.
     */
    private void relayoutIndicators() {
        rebuildIndicators();
    }

    /**
     * Updates only the selected flags of rows that already exist, from freshly read keys. Each
     * row's tag must be non-null, because toString is called on it.
     */
    private void refreshSelection() {
        selectedKeys = AppConfig2.getInstance().getMinuteIndicatorKeys();
        for (int i = 0; i < llContainerIndicator.getChildCount(); i++) {
            TextView tvIndicator = (TextView) llContainerIndicator.getChildAt(i);
            boolean chosen = selectedKeys.contains(tvIndicator.getTag().toString());
            tvIndicator.setSelected(chosen);
        }
    }

    /**
     * Sizes items from llContainerIndicator.getWidth(). Before the first layout that width is 0,
     * so every item takes the fixed 40dp branch until the listener rebuilds.
     */
    private void rebuildIndicators() {
        selectedKeys = AppConfig2.getInstance().getMinuteIndicatorKeys();
        indicatorItems = new ArrayList<>();
        indicatorItems.addAll(IndicatorUtils.toIndicatorItems(AppConfig2.getInstance().getMinuteIndicatorKeys()));
        llContainerIndicator.removeAllViews();
        int parentWidth = llContainerIndicator.getWidth();
        int itemWidth = 0;
        // The empty check avoids dividing by zero. With no items, itemWidth stays 0 and the loop
        // below does not run.
        if (!indicatorItems.isEmpty()) {
            // Example: a 300px container with 5 items gives 60px each. On a screen where 40dp is
            // 120px, 60 < 120, so every item gets a fixed 120px width. Integer division drops any
            // remainder.
            itemWidth = parentWidth / indicatorItems.size();
        }
        int minItemWidth = DensityUtils.dp2px(40.0F);
        for (int i = 0; i < indicatorItems.size(); i++) {
            PopupListItemBean item = indicatorItems.get(i);
            TextView tvIndicator = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.market_view_tech_indicator_minute_opengl_item, null, false);
            tvIndicator.setText(item.getDisplayStr());
            tvIndicator.setTag(item.saveKey);
            tvIndicator.setGravity(Gravity.CENTER_HORIZONTAL);
            boolean isChosen = selectedKeys.contains(item.saveKey);
            tvIndicator.setSelected(isChosen);
            // Toggles the tag's key: it is removed if present, appended otherwise. The list is
            // saved before the event is posted, so refreshSelection in every subscriber reads the
            // new list.
            tvIndicator.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(android.view.View v) {
                    if (selectedKeys.contains(v.getTag().toString())) {
                        selectedKeys.remove(v.getTag().toString());
                    } else {
                        selectedKeys.add(v.getTag().toString());
                    }
                    AppConfig2.getInstance().saveMinuteIndicatorKeys(selectedKeys);
                    UserBehaviorEvent event = new UserBehaviorEvent();
                    event.addKey("auxiliary_change");
                    EventBus.getDefault().post(event);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            LayoutParams tvIndicatorLayoutParams;
            // itemWidth is the same for every item, so either all items get the fixed minimum or
            // all share the space through weight 1 with a zero base width.
            if (itemWidth < minItemWidth) {
                tvIndicatorLayoutParams = new LayoutParams(minItemWidth, LayoutParams.MATCH_PARENT);
            } else {
                tvIndicatorLayoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
                tvIndicatorLayoutParams.weight = 1;
            }
            llContainerIndicator.addView(tvIndicator, tvIndicatorLayoutParams);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Added on every attach and removed on detach, so the listener exists only while the view
        // is in a window. It is the only path that builds the rows once real widths are known.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Rebuilding adds views and so causes another layout pass. The width comparison stops
            // that pass from rebuilding again; only a real change of the parent's width triggers a
            // relayout.
            if (((View) llContainerIndicator.getParent()).getWidth() != containerWidth) {
                containerWidth = ((View) llContainerIndicator.getParent()).getWidth();
                relayoutIndicators();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIndicatorUpdate(IndicatorUpdateEvent event) {
        // Rebuilds the rows from the current keys and width, then reapplies selection from freshly
        // read keys.
        relayoutIndicators();
        refreshSelection();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBehaviorEvent(UserBehaviorEvent event) {
        // Only "auxiliary_change" events update the selected flags, and this path never rebuilds
        // rows.
        if (event.getKeys().contains("auxiliary_change")) {
            refreshSelection();
        }
    }
}
