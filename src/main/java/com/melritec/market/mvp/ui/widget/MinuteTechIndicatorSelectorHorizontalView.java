/*
 * Shows a row for each indicator item that IndicatorUtils derives from the stored minute indicator
 * keys, inside a scroll view, and keeps each row's selected state in step with the key list saved
 * in AppConfig2. The rows are built once, from the constructor. A tap adds or removes that row's
 * key in selectedKeys, saves the list back and posts a UserBehaviorEvent carrying
 * "auxiliary_change". Every subscriber registered at that moment, this view included, then
 * re-reads the saved keys on the main thread. The view is registered on the default EventBus only
 * while it is attached to a window.
 */
package com.melritec.market.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritec.common.global.entity.PopupListItemBean;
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

import fe.UserBehaviorEvent;
import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatScrollView;

public class MinuteTechIndicatorSelectorHorizontalView extends SkinCompatScrollView {
    private final Context context;
    @BindView(10221)
    LinearLayoutCompat llContainerIndicator;

    /**
     * Selected keys as returned by AppConfig2. The click handler calls add and remove on this list
     * in place, so it has to be a modifiable list.
     */
    private List<String> selectedKeys;
    private List<PopupListItemBean> indicatorItems;

    public MinuteTechIndicatorSelectorHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout is inflated with attachToRoot true, so its children land inside this view.
        // ButterKnife.bind must come after it and before buildIndicators, because
        // llContainerIndicator stays null until binding.
        LayoutInflater.from(context).inflate(R.layout.market_view_minute_tech_indicator_selector_horizontal, this, true);
        ButterKnife.bind(this, this);
        setBackground(SkinCompatResources.getDrawable(this.getContext(), R.drawable.bg_maket_view_minute_indicator));
        buildIndicators();
    }

    /**
     * Re-reads the saved keys and only flips the selected flag of rows that already exist, so it
     * never adds or removes rows. Every child must carry a non-null tag, because toString is
     * called on it.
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
     * Clears the container and inflates one row per item. Each row's tag holds the item's saveKey,
     * and both the selection check and the click toggle use that tag as the key.
     */
    private void buildIndicators() {
        selectedKeys = AppConfig2.getInstance().getMinuteIndicatorKeys();
        indicatorItems = new ArrayList<>();
        indicatorItems.addAll(IndicatorUtils.toIndicatorItems(AppConfig2.getInstance().getMinuteIndicatorKeys()));
        llContainerIndicator.removeAllViews();

        for (int i = 0; i < indicatorItems.size(); i++) {
            PopupListItemBean item = indicatorItems.get(i);
            // Inflated with a null parent, so the item XML's root layout params are dropped. The
            // params passed to addView below set the size: full width, content height.
            TextView tvIndicator = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.market_view_minute_tech_indicator_selector_horizontal_item, null, false);
            tvIndicator.setText(item.getDisplayStr());
            tvIndicator.setTag(item.saveKey);
            tvIndicator.setGravity(Gravity.CENTER_HORIZONTAL);
            boolean isChosen = selectedKeys.contains(item.saveKey);
            tvIndicator.setSelected(isChosen);
            tvIndicator.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(android.view.View v) {
                    // A key already present is removed and any other key is appended, so repeated
                    // taps alternate. The list is saved before the event is posted, so subscribers
                    // that read AppConfig2 see the new list.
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
            LinearLayoutCompat.LayoutParams tvIndicatorLayoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            llContainerIndicator.addView(tvIndicator, tvIndicatorLayoutParams);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered guard keeps a second attach from registering twice, which EventBus
        // rejects with an exception.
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
        // Any event without the "auxiliary_change" key leaves the rows untouched.
        if (event.getKeys().contains("auxiliary_change")) {
            refreshSelection();
        }
    }
}
