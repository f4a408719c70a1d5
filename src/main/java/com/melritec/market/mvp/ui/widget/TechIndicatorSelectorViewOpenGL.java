/*
 * Shows main and sub indicator labels built from the saved key lists in AppConfig2, with the first
 * build deferred by post. Taps change the saved lists, main ones through
 * AppConfig2.toggleMainIndicatorKey, and post a UserBehaviorEvent. While the view is attached, two
 * subscriptions keep the labels in step. An IndicatorUpdateEvent rebuilds both rows. A
 * UserBehaviorEvent only re-applies highlights to existing labels, choosing the row from the
 * event's keys. So the set of labels shown changes only at the first build or on an
 * IndicatorUpdateEvent.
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
import com.melritec.market.R;
import com.melritec.market.R2;
import com.melritec.market.config.AppConfig2;
import com.melritec.market.mvp.ui.widget.stockDetail.utils.IndicatorUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import chartevent.IndicatorUpdateEvent;
import fe.UserBehaviorEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatLinearLayout;

public class TechIndicatorSelectorViewOpenGL extends SkinCompatLinearLayout {

    @BindView(R2.id.ll_container_main_indicator)
    LinearLayout llContainerMainIndicator;
    @BindView(R2.id.ll_container_sub_indicator)
    LinearLayout llContainerSubIndicator;

    private List<PopupListItemBean> mainIndicatorItems;
    private List<String> mainIndicatorKeys;
    private List<PopupListItemBean> subIndicatorItems;
    private List<String> subIndicatorKeys;

    /**
     * Kept for the main row's click handler, which passes it to toggleMainIndicatorKey.
     */
    private Context context;

    public TechIndicatorSelectorViewOpenGL(Context context) {
        this(context, null);
    }

    public TechIndicatorSelectorViewOpenGL(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TechIndicatorSelectorViewOpenGL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.market_view_tech_indicator_selector_opengl, this, true);
        ButterKnife.bind(this, this);
        // Posting moves the first build to a later main-thread turn instead of running it inside
        // the constructor. Until then both rows are empty, and the selection updaters find no
        // children.
        post(() -> {
            rebuildIndicators();
        });
    }

    /**
     * Rebuilds both rows from scratch, discarding the old labels and their listeners.
     */
    private void refreshAll() {
        buildMainIndicators();
        buildSubIndicators();
    }

    private void rebuildIndicators() {
        refreshAll();
    }

    /**
     * Re-reads the stored main keys and lights each existing label whose tag, its saveKey, is
     * among them; no labels are added or removed. Each child is cast to TextView and its tag read,
     * which holds only for labels made by buildMainIndicators.
     */
    private void updateMainSelection() {
        mainIndicatorKeys = AppConfig2.getInstance().getMainIndicatorKeys();
        for (int i = 0; i < llContainerMainIndicator.getChildCount(); i++) {
            TextView tvTechIndicator = (TextView) llContainerMainIndicator.getChildAt(i);
            tvTechIndicator.setSelected(mainIndicatorKeys.contains(tvTechIndicator.getTag().toString()));
        }
    }

    /**
     * Same as updateMainSelection, but for the sub row and the stored sub keys.
     */
    private void updateSubSelection() {
        subIndicatorKeys = AppConfig2.getInstance().getSubIndicatorKeys();
        for (int i = 0; i < llContainerSubIndicator.getChildCount(); i++) {
            TextView tvTechIndicator = (TextView) llContainerSubIndicator.getChildAt(i);
            tvTechIndicator.setSelected(subIndicatorKeys.contains(tvTechIndicator.getTag().toString()));
        }
    }

    /**
     * Clears the row before adding labels, so a rebuild from onEventIndicatorUpdate does not
     * duplicate them.
     */
    private void buildMainIndicators() {
        mainIndicatorKeys = AppConfig2.getInstance().getMainIndicatorKeys();
        mainIndicatorItems = new ArrayList<>();
        mainIndicatorItems.addAll(IndicatorUtils.getMainIndicatorItems(mainIndicatorKeys));
        llContainerMainIndicator.removeAllViews();
        for (int i = 0; i < mainIndicatorItems.size(); i++) {
            final PopupListItemBean item = mainIndicatorItems.get(i);
            // With a null parent, the item layout's root layout parameters are dropped and the
            // row's defaults apply on addView.
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.market_view_tech_indicator_opengl_item, null, false);
            view.setText(item.getDisplayStr());
            view.setTag(item.saveKey);
            view.setSelected(mainIndicatorKeys.contains(item.saveKey));
            view.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Key and value are read before any setting changes, so the event carries the
                    // tapped item's value even when the tap clears or deselects it.
                    final String saveKey = item.saveKey;
                    final int value = item.getValue();
                    // Key "0" saves an empty list. Any other key is toggled by AppConfig2, and the
                    // list it returns is kept in the field.
                    if (TextUtils.equals(saveKey, "0")) {
                        AppConfig2.getInstance().setMainIndicatorKeys(new ArrayList<String>());
                    } else {
                        mainIndicatorKeys = AppConfig2.getInstance().toggleMainIndicatorKey(context, saveKey);
                    }
                    // No highlight is changed here. The main row is repainted by
                    // onUserBehaviorEvent only if this event's keys contain main_ti_type.
                    UserBehaviorEvent uEvent = new UserBehaviorEvent();
                    uEvent.setMainTiType(value);
                    EventBus.getDefault().post(uEvent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            llContainerMainIndicator.addView(view);
        }
    }

    private void buildSubIndicators() {
        subIndicatorKeys = AppConfig2.getInstance().getSubIndicatorKeys();
        subIndicatorItems = new ArrayList<>();
        subIndicatorItems.addAll(IndicatorUtils.getSubIndicatorItems(subIndicatorKeys));
        llContainerSubIndicator.removeAllViews();
        for (int i = 0; i < subIndicatorItems.size(); i++) {
            final PopupListItemBean item = subIndicatorItems.get(i);
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.market_view_tech_indicator_opengl_item, null, false);
            view.setText(item.getDisplayStr());
            view.setTag(item.saveKey);
            view.setSelected(subIndicatorKeys.contains(item.saveKey));
            view.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Sub keys toggle with no cap, using the tag as the key, so the saved list can
                    // end up empty.
                    if (subIndicatorKeys.contains(v.getTag().toString())) {
                        subIndicatorKeys.remove(v.getTag().toString());
                    } else {
                        subIndicatorKeys.add(v.getTag().toString());
                    }
                    AppConfig2.getInstance().setSubIndicatorKeys(subIndicatorKeys);
                    UserBehaviorEvent uEvent = new UserBehaviorEvent();
                    // auxiliary_change is the key onUserBehaviorEvent checks before repainting the
                    // sub row.
                    uEvent.addKey("auxiliary_change");
                    EventBus.getDefault().post(uEvent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            llContainerSubIndicator.addView(view);
        }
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
        // Unsubscribing on detach stops a detached view from reacting to later events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Both rows are rebuilt because the stored lists may now name different items. Highlights are
     * then re-applied from a fresh read of the stored keys.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIndicatorUpdate(IndicatorUpdateEvent event) {
        refreshAll();
        updateMainSelection();
        updateSubSelection();
    }

    /**
     * main_ti_type takes precedence. When present, only the main row is repainted and the method
     * returns, so an event carrying both keys leaves the sub row as it was. An event with neither
     * key changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBehaviorEvent(UserBehaviorEvent event) {
        Set<String> keys = event.getKeys();
        if (keys.contains("main_ti_type")) {
            updateMainSelection();
            return;
        }
        if (keys.contains("auxiliary_change")) {
            updateSubSelection();
        }

    }

}
