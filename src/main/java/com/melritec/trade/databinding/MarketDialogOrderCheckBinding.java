/*
 * Wraps an inflated order check sheet whose root is a LinearLayout, and holds direct references to
 * its rows, texts, buttons and sections so callers skip repeated id lookups. The only entry point
 * is inflate, which inflates the layout and hands its root to the private constructor. The
 * constructor resolves every child once, and getRoot returns that same root afterwards. Callers
 * fill the OrderCheckItemView rows and show or hide the sections through these public fields;
 * nothing here changes any view.
 */
package com.melritec.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melritec.android.libui.notice.CommonNoticeTipView;
import com.melritec.mdtrade.widget.normal.OptionLegInfoView;
import com.melritec.mdtrade.widget.normal.OrderCheckItemView;
import com.melritec.trade.R;

import global.longbridge.libpierui.button.RoundButton;

/** View binding of market_dialog_order_check.xml (the order check sheet). */
public final class MarketDialogOrderCheckBinding implements ViewBinding {
    /**
     * The root of the sheet; every field below is found inside it, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Rows of the sheet, one OrderCheckItemView per order field. Each row is resolved by its own
     * id within the root, so renaming an id in the layout means changing the matching lookup in
     * the constructor.
     */
    @NonNull
    public final OrderCheckItemView itemCapitalAccount;
    @NonNull
    public final OrderCheckItemView itemDirection;
    @NonNull
    public final OrderCheckItemView itemOldDealType;
    @NonNull
    public final OrderCheckItemView itemDealType;
    @NonNull
    public final OrderCheckItemView itemConditionType;
    @NonNull
    public final OrderCheckItemView itemTriggerPrice;
    @NonNull
    public final OrderCheckItemView itemLimitPrice;
    @NonNull
    public final OrderCheckItemView itemTailingType;
    @NonNull
    public final OrderCheckItemView itemTailingValue;
    @NonNull
    public final OrderCheckItemView itemPriceDiff;
    @NonNull
    public final OrderCheckItemView itemMonitorPrice;
    @NonNull
    public final OrderCheckItemView itemPrice;
    @NonNull
    public final OrderCheckItemView itemSloTriggerPrice;
    @NonNull
    public final OrderCheckItemView itemQuantity;
    @NonNull
    public final OrderCheckItemView itemValidity;
    @NonNull
    public final OrderCheckItemView itemRth;
    @NonNull
    public final OrderCheckItemView itemProfitPrice;
    @NonNull
    public final OrderCheckItemView itemProfitSubmitPrice;
    @NonNull
    public final OrderCheckItemView itemLossPrice;
    @NonNull
    public final OrderCheckItemView itemLossSubmitPrice;
    @NonNull
    public final OrderCheckItemView itemActivateType;
    @NonNull
    public final OrderCheckItemView itemActivateRth;
    @NonNull
    public final OrderCheckItemView itemAdditionValidity;
    @NonNull
    public final OrderCheckItemView itemHint;
    @NonNull
    public final OrderCheckItemView itemTotalAmount;
    @NonNull
    public final OrderCheckItemView itemMaxProfit;
    @NonNull
    public final OrderCheckItemView itemBreakEven;
    @NonNull
    public final OrderCheckItemView itemMaxLoss;
    /**
     * Plain texts and the two action buttons. btnCancel is typed as a TextView, while btnConfirm
     * is a RoundButton.
     */
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvStockName;
    @NonNull
    public final TextView tvEstimateAmountLabel;
    @NonNull
    public final TextView tvEstimateAmount;
    @NonNull
    public final TextView tvAmountConvertTip;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final RoundButton btnConfirm;
    /**
     * Composite widgets, looked up the same way as the rows.
     */
    @NonNull
    public final OptionLegInfoView optionLegInfo;
    @NonNull
    public final CommonNoticeTipView noticeView;
    /**
     * Its checked state is neither read nor written by the binding.
     */
    @NonNull
    public final CheckBox cbNoReminder;
    /**
     * Container sections from the layout; hiding a container also hides whatever it holds.
     */
    @NonNull
    public final LinearLayout layoutNormal;
    @NonNull
    public final LinearLayout layoutAmount;
    @NonNull
    public final LinearLayout layoutOptionProfitLoss;
    @NonNull
    public final LinearLayout layoutNoReminder;

    /**
     * Runs each findViewById once against the root. The search covers the root's whole subtree, so
     * an id that appears twice resolves to whichever match the depth-first search meets first.
     */
    private MarketDialogOrderCheckBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.itemCapitalAccount = rootView.findViewById(R.id.item_capital_account);
        this.itemDirection = rootView.findViewById(R.id.item_direction);
        this.itemOldDealType = rootView.findViewById(R.id.item_old_deal_type);
        this.itemDealType = rootView.findViewById(R.id.item_deal_type);
        this.itemConditionType = rootView.findViewById(R.id.item_condition_type);
        this.itemTriggerPrice = rootView.findViewById(R.id.item_trigger_price);
        this.itemLimitPrice = rootView.findViewById(R.id.item_limit_price);
        this.itemTailingType = rootView.findViewById(R.id.item_tailing_type);
        this.itemTailingValue = rootView.findViewById(R.id.item_tailing_value);
        this.itemPriceDiff = rootView.findViewById(R.id.item_price_diff);
        this.itemMonitorPrice = rootView.findViewById(R.id.item_monitor_price);
        this.itemPrice = rootView.findViewById(R.id.item_price);
        this.itemSloTriggerPrice = rootView.findViewById(R.id.item_slo_trigger_price);
        this.itemQuantity = rootView.findViewById(R.id.item_quantity);
        this.itemValidity = rootView.findViewById(R.id.item_validity);
        this.itemRth = rootView.findViewById(R.id.item_rth);
        this.itemProfitPrice = rootView.findViewById(R.id.item_profit_price);
        this.itemProfitSubmitPrice = rootView.findViewById(R.id.item_profit_submit_price);
        this.itemLossPrice = rootView.findViewById(R.id.item_loss_price);
        this.itemLossSubmitPrice = rootView.findViewById(R.id.item_loss_submit_price);
        this.itemActivateType = rootView.findViewById(R.id.item_activate_type);
        this.itemActivateRth = rootView.findViewById(R.id.item_activate_rth);
        this.itemAdditionValidity = rootView.findViewById(R.id.item_addition_validity);
        this.itemHint = rootView.findViewById(R.id.item_hint);
        this.itemTotalAmount = rootView.findViewById(R.id.item_total_amount);
        this.itemMaxProfit = rootView.findViewById(R.id.item_max_profit);
        this.itemBreakEven = rootView.findViewById(R.id.item_break_even);
        this.itemMaxLoss = rootView.findViewById(R.id.item_max_loss);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.tvStockName = rootView.findViewById(R.id.tv_stock_name);
        this.tvEstimateAmountLabel = rootView.findViewById(R.id.tv_estimate_amount_label);
        this.tvEstimateAmount = rootView.findViewById(R.id.tv_estimate_amount);
        this.tvAmountConvertTip = rootView.findViewById(R.id.tv_amount_convert_tip);
        this.btnCancel = rootView.findViewById(R.id.btn_cancel);
        this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
        this.optionLegInfo = rootView.findViewById(R.id.option_leg_info);
        this.noticeView = rootView.findViewById(R.id.notice_view);
        this.cbNoReminder = rootView.findViewById(R.id.cb_no_reminder);
        this.layoutNormal = rootView.findViewById(R.id.layout_normal);
        this.layoutAmount = rootView.findViewById(R.id.layout_amount);
        this.layoutOptionProfitLoss = rootView.findViewById(R.id.layout_option_profit_loss);
        this.layoutNoReminder = rootView.findViewById(R.id.layout_no_reminder);
    }

    /**
     * Returns the root captured at construction; repeated calls give the same instance.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the sheet and binds it. When attachToParent is true, LayoutInflater returns the
     * parent rather than the new view, so the new root is taken as the parent's last child. For
     * example, a parent that had two children has three after attaching, and getChildAt(2) is the
     * sheet; in that case parent must be non-null. When attachToParent is false, the inflated view
     * itself is the root, and parent, if given, only supplies its layout parameters.
     */
    @NonNull
    public static MarketDialogOrderCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_dialog_order_check, parent, attachToParent);
        // The cast requires the layout's root element to be a LinearLayout.
        return new MarketDialogOrderCheckBinding((LinearLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }
}
