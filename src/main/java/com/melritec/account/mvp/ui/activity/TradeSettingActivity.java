/*
 * Shows the trade settings screen as a set of switches and navigation rows. initViews first loads
 * every switch from its local store with setCheckedSilent and only then attaches listeners, so
 * loading does not write anything back. Each listener writes the new value to AccountHelper,
 * AccountPreferences or SupportedAreaManager; some also upload it through AccountSettings and log
 * a tracker event under page id 70020. The double-check switch differs: it is disabled while its
 * upload runs, and DoubleCheckCallback stores the value only on success. Tenant feature flags
 * decide which rows are shown.
 */
package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.AccountHelper;
import com.melritec.account.AccountPreferences;
import com.melritec.account.R;
import com.melritec.account.R2;
import com.melritec.account.SupportedAreaManager;
import com.melritec.account.utils.AccountSettings;
import com.melritec.android.libui.item.CommonListItemView;
import com.melritec.android.mdtrade.export.util.TradeRules;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.core.uitls.DensityUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import skin.support.content.res.SkinCompatResources;
import db.PreferenceKeys;

@Route(path = "/mine/tradeSetting")
public class TradeSettingActivity extends SettingBaseActivity {

    @BindView(R2.id.item_sound)
    CommonListItemView itemSound;
    @BindView(R2.id.item_repeat_order_freeze)
    CommonListItemView itemRepeatOrderFreeze;
    @BindView(R2.id.item_r_buy_high_sell_low)
    CommonListItemView itemRBuyHighSellLow;

    /**
     * Package-private so DoubleCheckCallback can re-enable its switch.
     */
    @BindView(R2.id.item_double_check)
    CommonListItemView itemDoubleCheck;
    @BindView(R2.id.item_sell_option_empty)
    CommonListItemView itemSellOptionEmpty;
    @BindView(R2.id.item_modify_order_tip)
    CommonListItemView itemModifyOrderTip;
    @BindView(R2.id.item_mo_tip)
    CommonListItemView itemMoTip;
    @BindView(R2.id.item_minimum_bid_size_alert)
    CommonListItemView itemMinimumBidSizeAlert;
    @BindView(R2.id.item_delegated_orders_panel)
    CommonListItemView itemDelegatedOrdersPanel;
    @BindView(R2.id.item_o_t_c_delay)
    CommonListItemView itemOTCDelay;

    @BindView(R2.id.item_expiry_options_notice)
    CommonListItemView itemExpiryOptionsNotice;

    @BindView(R2.id.item_trade_preference_setting)
    CommonListItemView itemTradePreferenceSetting;

    @BindView(R2.id.item_quick_deal)
    CommonListItemView itemQuickDeal;

    @BindView(R2.id.item_trade_no_common_use_currency)
    CommonListItemView itemTradeNoCommonUseCurrency;

    @BindView(R2.id.item_trade_order_query_setting)
    CommonListItemView itemTradeOrderQuerySetting;

    public static void start(Context context) {
        Intent intent = new Intent(context, TradeSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_trade_setting;
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {

        setPageTitle(R.string.account_trade_setting);
        // Values are set before any listener below is attached, so this initial load fires no
        // uploads or tracker events.
        itemSound.getSwitch().setCheckedSilent(AccountHelper.isTradeSoundOn());
        itemRepeatOrderFreeze.getSwitch().setCheckedSilent(AccountHelper.isRepeatOrderRisk());
        itemRBuyHighSellLow.getSwitch().setCheckedSilent(AccountHelper.isTradeLimitNotice());
        itemDoubleCheck.getSwitch().setCheckedSilent(AccountHelper.isTradeDoubleCheck());
        itemOTCDelay.getSwitch().setCheckedSilent(AccountHelper.isOtcDelay());
        itemSellOptionEmpty.getSwitch().setCheckedSilent(AccountHelper.isSellOptionEmptyTip());
        itemModifyOrderTip.getSwitch().setCheckedSilent(AccountHelper.isModifyOrderTip());
        itemExpiryOptionsNotice.getSwitch().setCheckedSilent(SupportedAreaManager.getInstance().isExpiryOptionsNotice());
        itemTradeNoCommonUseCurrency.getSwitch().setCheckedSilent(SupportedAreaManager.getInstance().isTradeNoCommonUseCurrency());
        itemMoTip.getSwitch().setCheckedSilent(AccountPreferences.getInstance().isMarketOrderReminder());
        itemMinimumBidSizeAlert.getSwitch().setCheckedSilent(AccountPreferences.getInstance().isChangeUnitNotice());

        // Its listener is attached only when the row is shown.
        if (TenantConfigManager.getInstance().isFeatureEnabled("post_order_screen")) {
            itemDelegatedOrdersPanel.setVisibility(View.VISIBLE);
            itemDelegatedOrdersPanel.getSwitch()
                    .setCheckedSilent(AccountPreferences.getInstance().isDelegatedOrdersPanel());

            // Stores locally first, then uploads without waiting for the result; a failed upload
            // does not revert the local value.
            itemDelegatedOrdersPanel.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
                AccountPreferences.getInstance().setDelegatedOrdersPanel(isChecked);
                AccountSettings.uploadSetting("delegated_orders_panel", isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            });
        } else {
            itemDelegatedOrdersPanel.setVisibility(View.GONE);
        }
        itemMoTip.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            AccountPreferences.getInstance().setMarketOrderReminder(isChecked);
            AccountSettings.uploadSetting("market_order_reminder", isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        itemSound.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            AccountHelper.setTradeSoundOn(isChecked);
            AccountSettings.uploadSetting("trade_sound_on", isChecked);
            // Tracker event 70020 with item index 5 and label "打开" when switched on, "关闭" when
            // off; the other switches use indexes 2, 3, 6, 8 and 9.
            LbTrackerManager.trackEvent("70020", 5, isChecked ? "打开" : "关闭");
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        itemRepeatOrderFreeze.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            AccountHelper.setRepeatOrderRisk(isChecked);
            AccountSettings.uploadSetting("repeat_order_risk", isChecked);
            LbTrackerManager.trackEvent("70020", 3, isChecked ? "打开" : "关闭");
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        itemRBuyHighSellLow.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            AccountHelper.setTradeLimitNotice(isChecked);
            AccountSettings.uploadSetting("trade_limit_notice", isChecked);
            LbTrackerManager.trackEvent("70020", 2, isChecked ? "打开" : "关闭");
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // Stored locally only: no upload and no LbTrackerManager event.
        itemSellOptionEmpty.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            AccountHelper.setSellOptionEmptyTip(isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        itemDoubleCheck.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> onDoubleCheckChanged(buttonView, isChecked));
        // Stored and tracked, but not uploaded.
        itemOTCDelay.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            AccountHelper.setOtcDelay(isChecked);
            LbTrackerManager.trackEvent("70020", 8, isChecked ? "打开" : "关闭");
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        itemModifyOrderTip.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            AccountHelper.setModifyOrderTip(isChecked);
            LbTrackerManager.trackEvent("70020", 9, isChecked ? "打开" : "关闭");
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // Uploaded under change_unit_notice; no LbTrackerManager event.
        itemMinimumBidSizeAlert.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            AccountPreferences.getInstance().setChangeUnitNotice(isChecked);
            AccountSettings.uploadSetting("change_unit_notice", isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // Stored locally only.
        itemExpiryOptionsNotice.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            SupportedAreaManager.getInstance().setExpiryOptionsNotice(isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // The visibility rules run after the listeners are set, so hidden rows keep their
        // listeners.
        if (!TenantConfigManager.getInstance().isFeatureEnabled("trade_repeat_order_risk")) {
            itemRepeatOrderFreeze.setVisibility(View.GONE);
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("trade_order_otc")) {
            itemOTCDelay.setVisibility(View.GONE);
        }
        // Besides hiding the sell-option row, this turns off the line under the row above it.
        if (!TenantConfigManager.getInstance().isFeatureEnabled("trade_op_sell_null")) {
            itemRBuyHighSellLow.setLineVisiable(false);
            itemSellOptionEmpty.setVisibility(View.GONE);
        }

        if (!TenantConfigManager.getInstance().isFeatureEnabled("trade_op_nearing_expire_tip")) {
            itemExpiryOptionsNotice.setVisibility(View.GONE);
        }

        // The hint shows only while the day-trade guide flag is set; onQuickDealClick clears the
        // flag, so it appears until the first tap.
        if (TradeRules.INSTANCE.isDayTradeEnabled() && PreferenceKeys.isDayTradeModeChangeGuide()) {
            itemQuickDeal.setInfoViewMaxWidth(DensityUtils.dp2px(120.0f));
            itemQuickDeal.setInfoText(getString(R.string.account_experience_day_fast_trading_mode));
            itemQuickDeal.setInfoTextColor(SkinCompatResources.getColor(this, R.color.link_text_color));
        }

        itemTradePreferenceSetting.setOnClickListener((view) -> {
            RouteTable.instance
                    .showTradePreferenceSetting().navigate();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        itemTradeNoCommonUseCurrency.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            SupportedAreaManager.getInstance().setTradeNoCommonUseCurrency(isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        itemQuickDeal.setOnClickListener(v -> onQuickDealClick(v));
        // Its click listener below is attached whether or not the row is visible.
        if (TenantConfigManager.getInstance().isFeatureEnabled("orders_enquiry_settings")) {
            itemTradeOrderQuerySetting.setVisibility(View.VISIBLE);
        } else {
            itemTradeOrderQuerySetting.setVisibility(View.GONE);
        }
        itemTradeOrderQuerySetting.setOnClickListener((view) -> {
            RouteTable.instance.showOrderQuerySetting().navigate();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @SensorsDataInstrumented
    private void onDoubleCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Disabled until the server confirms the change
        itemDoubleCheck.getSwitch().setEnabled(false);
        // Nothing is stored before the reply. While the switch is disabled a second toggle cannot
        // start another upload.
        AccountSettings.uploadSettingWithCallback("trade_double_check", isChecked, new DoubleCheckCallback(this, isChecked));
        // Tracked when the request is sent, whether or not it later succeeds.
        LbTrackerManager.trackEvent("70020", 6, isChecked ? "打开" : "关闭");
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Paired with onPageStart in onResume under the same page id used by trackEvent.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LbTrackerManager.onPageEnd("70020");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LbTrackerManager.onPageStart("70020");
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @SensorsDataInstrumented
    private void onQuickDealClick(View view) {
        RouteTable.instance.showQuickDealSetting().navigate();
        // Clears the hint now so it is gone on return without re-running initViews.
        itemQuickDeal.setInfoText("");
        // Clears the flag so later openings skip the hint.
        PreferenceKeys.clearDayTradeModeChangeGuide();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
