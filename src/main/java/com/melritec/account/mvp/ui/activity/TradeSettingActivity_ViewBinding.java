/*
 * Binds the fifteen setting rows of the trade settings screen, all CommonListItemView, to the
 * activity's fields from its window, and sets them all back to null on unbind. This binding
 * attaches no listeners. It holds one target and may be unbound only once; a second call throws
 * IllegalStateException.
 */
package com.melritec.account.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.account.R;
import com.melritec.android.libui.item.CommonListItemView;

/**
 * Binds the trade settings screen's rows by id (what ButterKnife generates).
 */
public class TradeSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null value to detect a repeated
     * call.
     */
    private TradeSettingActivity target;

    @UiThread
    public TradeSettingActivity_ViewBinding(TradeSettingActivity target) {
        // The decor view is the lookup root, so this must run after the activity's content view is
        // set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeSettingActivity_ViewBinding(TradeSettingActivity target, View source) {
        this.target = target;
        // Each row is required: if the layout lacks the id, or the view is not a
        // CommonListItemView, binding stops with an exception whose message names the field, e.g.
        // "field 'itemSound'".
        target.itemSound = Utils.findRequiredViewAsType(source, R.id.item_sound, "field 'itemSound'", CommonListItemView.class);
        target.itemRepeatOrderFreeze = Utils.findRequiredViewAsType(source, R.id.item_repeat_order_freeze, "field 'itemRepeatOrderFreeze'", CommonListItemView.class);
        target.itemRBuyHighSellLow = Utils.findRequiredViewAsType(source, R.id.item_r_buy_high_sell_low, "field 'itemRBuyHighSellLow'", CommonListItemView.class);
        target.itemDoubleCheck = Utils.findRequiredViewAsType(source, R.id.item_double_check, "field 'itemDoubleCheck'", CommonListItemView.class);
        target.itemSellOptionEmpty = Utils.findRequiredViewAsType(source, R.id.item_sell_option_empty, "field 'itemSellOptionEmpty'", CommonListItemView.class);
        target.itemModifyOrderTip = Utils.findRequiredViewAsType(source, R.id.item_modify_order_tip, "field 'itemModifyOrderTip'", CommonListItemView.class);
        target.itemMoTip = Utils.findRequiredViewAsType(source, R.id.item_mo_tip, "field 'itemMoTip'", CommonListItemView.class);
        target.itemMinimumBidSizeAlert = Utils.findRequiredViewAsType(source, R.id.item_minimum_bid_size_alert, "field 'itemMinimumBidSizeAlert'", CommonListItemView.class);
        target.itemDelegatedOrdersPanel = Utils.findRequiredViewAsType(source, R.id.item_delegated_orders_panel, "field 'itemDelegatedOrdersPanel'", CommonListItemView.class);
        // The field name and the id are spelled differently, itemOTCDelay against
        // item_o_t_c_delay. Renaming the field means changing the quoted name here too.
        target.itemOTCDelay = Utils.findRequiredViewAsType(source, R.id.item_o_t_c_delay, "field 'itemOTCDelay'", CommonListItemView.class);
        target.itemExpiryOptionsNotice = Utils.findRequiredViewAsType(source, R.id.item_expiry_options_notice, "field 'itemExpiryOptionsNotice'", CommonListItemView.class);
        target.itemTradePreferenceSetting = Utils.findRequiredViewAsType(source, R.id.item_trade_preference_setting, "field 'itemTradePreferenceSetting'", CommonListItemView.class);
        target.itemQuickDeal = Utils.findRequiredViewAsType(source, R.id.item_quick_deal, "field 'itemQuickDeal'", CommonListItemView.class);
        target.itemTradeNoCommonUseCurrency = Utils.findRequiredViewAsType(source, R.id.item_trade_no_common_use_currency, "field 'itemTradeNoCommonUseCurrency'", CommonListItemView.class);
        target.itemTradeOrderQuerySetting = Utils.findRequiredViewAsType(source, R.id.item_trade_order_query_setting, "field 'itemTradeOrderQuerySetting'", CommonListItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rows, so a later unbind fails at the check above.
        this.target = null;
        // Only the activity's fields are nulled; the views themselves are not removed.
        target.itemSound = null;
        target.itemRepeatOrderFreeze = null;
        target.itemRBuyHighSellLow = null;
        target.itemDoubleCheck = null;
        target.itemSellOptionEmpty = null;
        target.itemModifyOrderTip = null;
        target.itemMoTip = null;
        target.itemMinimumBidSizeAlert = null;
        target.itemDelegatedOrdersPanel = null;
        target.itemOTCDelay = null;
        target.itemExpiryOptionsNotice = null;
        target.itemTradePreferenceSetting = null;
        target.itemQuickDeal = null;
        target.itemTradeNoCommonUseCurrency = null;
        target.itemTradeOrderQuerySetting = null;
    }
}
