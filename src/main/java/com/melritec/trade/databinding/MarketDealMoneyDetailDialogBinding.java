/*
 * Gives typed access to the views of the fee preview dialog: a LinearLayout root, two image views,
 * nineteen row containers and thirty-nine texts. inflate is the only way this class creates a
 * binding. It inflates the layout unattached, adds the root to the parent when asked, and hands
 * the root to the private constructor. The constructor casts the root and looks every child up by
 * id once. The fields never change afterwards, so callers fill each text and show or hide each row
 * through them directly.
 */
package com.melritec.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melritec.trade.R;

/** View binding of market_deal_money_detail_dialog.xml (the fee preview). */
public final class MarketDealMoneyDetailDialogBinding implements ViewBinding {
    /**
     * Kept private. getRoot returns this same LinearLayout, cast once in the constructor.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivFinancingInterestTip;
    /**
     * The layout fields are row containers. Setting the visibility of one hides or shows the whole
     * row, its label and its values together, without touching each text.
     */
    @NonNull
    public final LinearLayout layoutAvailableCash;
    @NonNull
    public final LinearLayout layoutCash;
    @NonNull
    public final LinearLayout layoutCommission;
    @NonNull
    public final LinearLayout layoutDeduction;
    @NonNull
    public final LinearLayout layoutEstimatedPositionCost;
    @NonNull
    public final LinearLayout layoutFee;
    @NonNull
    public final LinearLayout layoutFinancingInterest;
    @NonNull
    public final LinearLayout layoutFinancingRate;
    @NonNull
    public final LinearLayout layoutFrozen;
    @NonNull
    public final LinearLayout layoutInitialMargin;
    @NonNull
    public final LinearLayout layoutMaintenanceMargin;
    @NonNull
    public final LinearLayout layoutMarginLimit;
    @NonNull
    public final LinearLayout layoutOrderAmount;
    @NonNull
    public final LinearLayout layoutOtherCurrencies;
    @NonNull
    public final LinearLayout layoutPlatformFee;
    @NonNull
    public final LinearLayout layoutStrategyTip;
    @NonNull
    public final LinearLayout layoutThirdFee;
    @NonNull
    public final LinearLayout layoutTotal;
    @NonNull
    public final LinearLayout layoutTotalFee;
    /**
     * Available cash comes as three texts: the base value, an After value and a Change value.
     * Cash, initial margin and maintenance margin below follow the same three-text pattern, so a
     * caller filling one of these rows sets all three.
     */
    @NonNull
    public final TextView tvAvailableCash;
    @NonNull
    public final TextView tvAvailableCashAfter;
    @NonNull
    public final TextView tvAvailableCashChange;
    @NonNull
    public final TextView tvCash;
    @NonNull
    public final TextView tvCashAfter;
    @NonNull
    public final TextView tvCashChange;
    /**
     * Commission and platform fee each have a second text for the amount after coupon. The coupon
     * itself has its own text here, apart from those rows.
     */
    @NonNull
    public final TextView tvCashCoupon;
    @NonNull
    public final TextView tvChangePreview;
    @NonNull
    public final TextView tvCommission;
    @NonNull
    public final TextView tvCommissionAfterCoupon;
    @NonNull
    public final TextView tvCurrentCurrencyAmount;
    @NonNull
    public final TextView tvDeduction;
    @NonNull
    public final TextView tvEstimatedPositionCost;
    @NonNull
    public final TextView tvEstimatedTip;
    @NonNull
    public final TextView tvFee;
    @NonNull
    public final TextView tvFinancingInterest;
    @NonNull
    public final TextView tvFinancingRate;
    /**
     * The frozen row exposes its title as well as its value, so code can change the row's label,
     * not just its amount.
     */
    @NonNull
    public final TextView tvFrozenTitle;
    @NonNull
    public final TextView tvFrozenValue;
    @NonNull
    public final TextView tvInitialMargin;
    @NonNull
    public final TextView tvInitialMarginAfter;
    @NonNull
    public final TextView tvInitialMarginChange;
    @NonNull
    public final TextView tvMaintenanceMargin;
    @NonNull
    public final TextView tvMaintenanceMarginAfter;
    @NonNull
    public final TextView tvMaintenanceMarginChange;
    @NonNull
    public final TextView tvMarginLimit;
    /**
     * Order amount and total likewise expose their titles next to their values.
     */
    @NonNull
    public final TextView tvOrderAmount;
    @NonNull
    public final TextView tvOrderAmountTitle;
    @NonNull
    public final TextView tvOtherCurrencies;
    @NonNull
    public final TextView tvPlatformFee;
    @NonNull
    public final TextView tvPlatformFeeAfterCoupon;
    @NonNull
    public final TextView tvQtyPrice;
    @NonNull
    public final TextView tvRebateInterest;
    @NonNull
    public final TextView tvRebateRate;
    @NonNull
    public final TextView tvStrategyTip;
    @NonNull
    public final TextView tvThirdFee;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTotalFee;
    @NonNull
    public final TextView tvTotalTitle;

    /**
     * The constructor is private and accepts any View. The cast below throws ClassCastException
     * when the inflated root is not a LinearLayout. Every field is then set exactly once, so the
     * binding keeps pointing at this one view tree for its whole life.
     */
    private MarketDealMoneyDetailDialogBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        // Each lookup is one findViewById on the root, which searches the whole tree beneath it.
        // The ids therefore only need to be unique within this layout, and nested rows need no
        // separate binding.
        ivClose = root.findViewById(R.id.iv_close);
        ivFinancingInterestTip = root.findViewById(R.id.iv_financing_interest_tip);
        layoutAvailableCash = root.findViewById(R.id.layout_available_cash);
        layoutCash = root.findViewById(R.id.layout_cash);
        layoutCommission = root.findViewById(R.id.layout_commission);
        layoutDeduction = root.findViewById(R.id.layout_deduction);
        layoutEstimatedPositionCost = root.findViewById(R.id.layout_estimated_position_cost);
        layoutFee = root.findViewById(R.id.layout_fee);
        layoutFinancingInterest = root.findViewById(R.id.layout_financing_interest);
        layoutFinancingRate = root.findViewById(R.id.layout_financing_rate);
        layoutFrozen = root.findViewById(R.id.layout_frozen);
        layoutInitialMargin = root.findViewById(R.id.layout_initial_margin);
        layoutMaintenanceMargin = root.findViewById(R.id.layout_maintenance_margin);
        layoutMarginLimit = root.findViewById(R.id.layout_margin_limit);
        layoutOrderAmount = root.findViewById(R.id.layout_order_amount);
        layoutOtherCurrencies = root.findViewById(R.id.layout_other_currencies);
        layoutPlatformFee = root.findViewById(R.id.layout_platform_fee);
        layoutStrategyTip = root.findViewById(R.id.layout_strategy_tip);
        layoutThirdFee = root.findViewById(R.id.layout_third_fee);
        layoutTotal = root.findViewById(R.id.layout_total);
        layoutTotalFee = root.findViewById(R.id.layout_total_fee);
        tvAvailableCash = root.findViewById(R.id.tv_available_cash);
        tvAvailableCashAfter = root.findViewById(R.id.tv_available_cash_after);
        tvAvailableCashChange = root.findViewById(R.id.tv_available_cash_change);
        tvCash = root.findViewById(R.id.tv_cash);
        tvCashAfter = root.findViewById(R.id.tv_cash_after);
        tvCashChange = root.findViewById(R.id.tv_cash_change);
        tvCashCoupon = root.findViewById(R.id.tv_cash_coupon);
        tvChangePreview = root.findViewById(R.id.tv_change_preview);
        tvCommission = root.findViewById(R.id.tv_commission);
        tvCommissionAfterCoupon = root.findViewById(R.id.tv_commission_after_coupon);
        tvCurrentCurrencyAmount = root.findViewById(R.id.tv_current_currency_amount);
        tvDeduction = root.findViewById(R.id.tv_deduction);
        tvEstimatedPositionCost = root.findViewById(R.id.tv_estimated_position_cost);
        tvEstimatedTip = root.findViewById(R.id.tv_estimated_tip);
        tvFee = root.findViewById(R.id.tv_fee);
        tvFinancingInterest = root.findViewById(R.id.tv_financing_interest);
        tvFinancingRate = root.findViewById(R.id.tv_financing_rate);
        tvFrozenTitle = root.findViewById(R.id.tv_frozen_title);
        tvFrozenValue = root.findViewById(R.id.tv_frozen_value);
        tvInitialMargin = root.findViewById(R.id.tv_initial_margin);
        tvInitialMarginAfter = root.findViewById(R.id.tv_initial_margin_after);
        tvInitialMarginChange = root.findViewById(R.id.tv_initial_margin_change);
        tvMaintenanceMargin = root.findViewById(R.id.tv_maintenance_margin);
        tvMaintenanceMarginAfter = root.findViewById(R.id.tv_maintenance_margin_after);
        tvMaintenanceMarginChange = root.findViewById(R.id.tv_maintenance_margin_change);
        tvMarginLimit = root.findViewById(R.id.tv_margin_limit);
        tvOrderAmount = root.findViewById(R.id.tv_order_amount);
        tvOrderAmountTitle = root.findViewById(R.id.tv_order_amount_title);
        tvOtherCurrencies = root.findViewById(R.id.tv_other_currencies);
        tvPlatformFee = root.findViewById(R.id.tv_platform_fee);
        tvPlatformFeeAfterCoupon = root.findViewById(R.id.tv_platform_fee_after_coupon);
        tvQtyPrice = root.findViewById(R.id.tv_qty_price);
        tvRebateInterest = root.findViewById(R.id.tv_rebate_interest);
        tvRebateRate = root.findViewById(R.id.tv_rebate_rate);
        tvStrategyTip = root.findViewById(R.id.tv_strategy_tip);
        tvThirdFee = root.findViewById(R.id.tv_third_fee);
        tvTotal = root.findViewById(R.id.tv_total);
        tvTotalFee = root.findViewById(R.id.tv_total_fee);
        tvTotalTitle = root.findViewById(R.id.tv_total_title);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketDealMoneyDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the returned view is the layout root itself,
        // which the constructor casts. A given parent then only supplies layout params. With a
        // null parent, the root gets no layout params from a parent.
        View root = inflater.inflate(R.layout.market_deal_money_detail_dialog, parent, false);
        // The root joins the parent only when both hold: the caller asked for it, and a parent
        // exists. Asking with a null parent just inflates.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Each call inflates a fresh view tree and wraps it in a new binding. Two calls never
        // share views, and a binding made here is not reused for another dialog.
        return new MarketDealMoneyDetailDialogBinding(root);
    }
}
