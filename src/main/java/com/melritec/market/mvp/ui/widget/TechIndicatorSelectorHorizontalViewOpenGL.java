/*
 * Builds two rows of indicator labels at run time from the saved main and sub key lists in
 * AppConfig2, using IndicatorUtils to turn each list into display items. A tap edits the saved
 * list and posts a UserBehaviorEvent on the default EventBus. While the view is attached it
 * receives that event and rebuilds both rows from the stored lists, so the highlight follows what
 * was saved rather than the tap itself. Main keys are capped at five, and the key "0" clears the
 * main list; sub keys toggle without a limit.
 */
package com.melritec.market.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritec.common.global.entity.PopupListItemBean;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.market.R;
import com.melritec.market.R2;
import com.melritec.market.config.AppConfig2;
import com.melritec.market.mvp.ui.widget.stockDetail.utils.IndicatorUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import fe.UserBehaviorEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatLinearLayout;

public class TechIndicatorSelectorHorizontalViewOpenGL extends SkinCompatLinearLayout {

    private final Context context;


    @BindView(R2.id.ll_main_indicator)
    LinearLayout llMainIndicator;
    @BindView(R2.id.ll_sub_indicator)
    LinearLayout llSubIndicator;


    /**
     * These item lists are replaced on every populate call; each click listener captures the item
     * for its own label.
     */
    private List<PopupListItemBean> mainIndicatorItems;

    private List<PopupListItemBean> subIndicatorItems;
    /**
     * These hold the key lists last read from AppConfig2. Click handlers edit them in place and
     * save them back, and each rebuild replaces them.
     */
    private List<String> mainIndicatorKeys;
    private List<String> subIndicatorKeys;

    public TechIndicatorSelectorHorizontalViewOpenGL(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.market_view_tech_indicator_selector_horizontal_opengl, this, true);
        ButterKnife.bind(this, this);
        setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_maket_view_minute_indicator));
        refreshIndicators();
    }


    /**
     * The row is cleared first, so repeated calls from the event handler replace labels instead of
     * appending duplicates. A label is lit when its saveKey appears in the stored list.
     */
    private void populateMainIndicators() {
        mainIndicatorKeys = AppConfig2.getInstance().getMainIndicatorKeys();
        mainIndicatorItems = new ArrayList<>();
        mainIndicatorItems.addAll(IndicatorUtils.getMainIndicatorItems(mainIndicatorKeys));
        llMainIndicator.removeAllViews();
        for (int i = 0; i < mainIndicatorItems.size(); i++) {
            final PopupListItemBean item = mainIndicatorItems.get(i);
            // Inflating with a null parent drops the item layout's root layout parameters, so
            // addView gives each label the row's default parameters.
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.market_view_tech_indicator_horizontal_opengl_item, null, false);
            view.setText(item.getDisplayStr());
            view.setTag(item.saveKey);
            view.setSelected(mainIndicatorKeys.contains(item.saveKey));
            view.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    final String saveKey = item.saveKey;
                    item.getValue();
                    // Key "0" clears every main selection by saving an empty list.
                    if (TextUtils.equals(saveKey, "0")) {
                        AppConfig2.getInstance().setMainIndicatorKeys(new ArrayList<String>());
                    } else if (mainIndicatorKeys.contains(saveKey)) {
                        mainIndicatorKeys.remove(saveKey);
                        if (mainIndicatorKeys.size() == 0) {
                            mainIndicatorKeys.add("0");
                        }
                        AppConfig2.getInstance().setMainIndicatorKeys(mainIndicatorKeys);
                    } else {
                        // At most five main indicators can be selected at once
                        if (mainIndicatorKeys.size() < 5) {
                            // With five keys already stored, a sixth tap shows the limit toast.
                            // The unchanged list is still saved and an event is still posted.
                            mainIndicatorKeys.add(saveKey);
                        } else {
                            ToastUtils2.showToast(R.string.market_main_indicator_limit);
                        }
                        AppConfig2.getInstance().setMainIndicatorKeys(mainIndicatorKeys);
                    }
                    UserBehaviorEvent uEvent = new UserBehaviorEvent();
                    // The event carries the tapped item's value whatever the outcome, including a
                    // rejected sixth pick.
                    uEvent.setMainTiType(item.getValue());
                    EventBus.getDefault().post(uEvent);
                    // Reports the click to the analytics tracker after the event is posted.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            llMainIndicator.addView(view);
        }
    }

    private void populateSubIndicators() {
        subIndicatorKeys = AppConfig2.getInstance().getSubIndicatorKeys();
        subIndicatorItems = new ArrayList<>();
        subIndicatorItems.addAll(IndicatorUtils.getSubIndicatorItems(subIndicatorKeys));
        llSubIndicator.removeAllViews();
        for (int i = 0; i < subIndicatorItems.size(); i++) {
            final PopupListItemBean item = subIndicatorItems.get(i);
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.market_view_tech_indicator_horizontal_opengl_item, null, false);
            view.setText(item.getDisplayStr());
            // The sub row's click handler reads the key back from this tag rather than from the
            // captured item.
            view.setTag(item.saveKey);
            view.setSelected(subIndicatorKeys.contains(item.saveKey));
            view.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Sub keys toggle with no cap and no placeholder, so the saved list can become
                    // empty.
                    if (subIndicatorKeys.contains(v.getTag().toString())) {
                        subIndicatorKeys.remove(v.getTag().toString());
                    } else {
                        subIndicatorKeys.add(v.getTag().toString());
                    }
                    AppConfig2.getInstance().setSubIndicatorKeys(subIndicatorKeys);
                    // The event carries only auxiliary_change and no per-indicator flag; listeners
                    // are expected to re-read the saved list.
                    UserBehaviorEvent uEvent = new UserBehaviorEvent();
                    uEvent.addKey("auxiliary_change");
                    EventBus.getDefault().post(uEvent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            llSubIndicator.addView(view);
        }
    }

    /**
     * Rebuilds both rows on any UserBehaviorEvent, including those this view posts. This is how a
     * tap's result reaches the labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBehaviorEvent(UserBehaviorEvent event) {
        refreshIndicators();
    }


    /**
     * Both rows re-read AppConfig2 on every call, so this also picks up changes made elsewhere.
     */
    public void refreshIndicators() {
        populateMainIndicators();
        populateSubIndicators();
    }


    public void toggleAuxiliaryIndicator(boolean isSelected, String saveKey) {

    }

    public void toggleMainIndicator(int type) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard skips a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribing on detach stops a detached view from rebuilding its rows on later events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
