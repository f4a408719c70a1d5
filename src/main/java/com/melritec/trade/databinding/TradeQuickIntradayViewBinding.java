/*
 * Binds the quick intraday panel. It has a locked area with a slide-to-unlock control; an unlocked
 * area with buy, sell, clear-position and cancel-all actions, cash and margin buying amounts and a
 * sellable amount; and a holding section with position type, quantity and floating income. inflate
 * creates the layout unattached and hands its root to bind, which casts it and lets the private
 * constructor find each view once. Nothing here switches between the locked and unlocked areas or
 * fills any text.
 */
package com.melritec.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melritec.trade.R;
import com.ncorti.slidetoact.SlideToActView;

import global.longbridge.libpierui.button.RoundButton;

/** View binding of trade_quick_intraday_view.xml. */
public final class TradeQuickIntradayViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout layoutQuickDeal;
    /**
     * The locked and unlocked containers are separate fields; the binding changes the visibility
     * of neither, so callers decide which one shows.
     */
    @NonNull
    public final LinearLayout layoutLocked;
    /**
     * No listener is attached to the slider here.
     */
    @NonNull
    public final SlideToActView slideUnlock;
    @NonNull
    public final LinearLayout layoutUnlocked;
    @NonNull
    public final RoundButton rbBuy;
    @NonNull
    public final RoundButton rbSell;
    @NonNull
    public final RoundButton rbClearPosition;
    @NonNull
    public final TextView tvCancelAll;
    /**
     * The cash buy and can-sell amounts each come with a separate title view, so label and value
     * are updated independently. Margin buy has a container field, layoutMarginBuy, alongside its
     * value.
     */
    @NonNull
    public final TextView tvIntradayCashBuyTitle;
    @NonNull
    public final TextView tvIntradayCashBuy;
    @NonNull
    public final LinearLayout layoutMarginBuy;
    @NonNull
    public final TextView tvIntradayMarginBuy;
    @NonNull
    public final TextView tvIntradayCanSellTitle;
    @NonNull
    public final TextView tvIntradayCanSell;
    @NonNull
    public final LinearLayout layoutHold;
    @NonNull
    public final RoundButton rbPositionType;
    @NonNull
    public final TextView tvHoldQuantity;
    @NonNull
    public final TextView tvHoldFloatIncome;
    @NonNull
    public final TextView tvSetting;

    private TradeQuickIntradayViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.layoutQuickDeal = rootView.findViewById(R.id.layout_quick_deal);
        this.layoutLocked = rootView.findViewById(R.id.layout_locked);
        this.slideUnlock = rootView.findViewById(R.id.slide_unlock);
        this.layoutUnlocked = rootView.findViewById(R.id.layout_unlocked);
        this.rbBuy = rootView.findViewById(R.id.rb_buy);
        this.rbSell = rootView.findViewById(R.id.rb_sell);
        this.rbClearPosition = rootView.findViewById(R.id.rb_clear_position);
        this.tvCancelAll = rootView.findViewById(R.id.tv_cancel_all);
        this.tvIntradayCashBuyTitle = rootView.findViewById(R.id.tv_intraday_cash_buy_title);
        this.tvIntradayCashBuy = rootView.findViewById(R.id.tv_intraday_cash_buy);
        this.layoutMarginBuy = rootView.findViewById(R.id.layout_margin_buy);
        this.tvIntradayMarginBuy = rootView.findViewById(R.id.tv_intraday_margin_buy);
        this.tvIntradayCanSellTitle = rootView.findViewById(R.id.tv_intraday_can_sell_title);
        this.tvIntradayCanSell = rootView.findViewById(R.id.tv_intraday_can_sell);
        this.layoutHold = rootView.findViewById(R.id.layout_hold);
        this.rbPositionType = rootView.findViewById(R.id.rb_position_type);
        this.tvHoldQuantity = rootView.findViewById(R.id.tv_hold_quantity);
        this.tvHoldFloatIncome = rootView.findViewById(R.id.tv_hold_float_income);
        this.tvSetting = rootView.findViewById(R.id.tv_setting);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeQuickIntradayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so the result is always the new root. The view is added to parent
        // only when attachToParent is true and parent is non-null, and is then bound through bind.
        View root = inflater.inflate(R.layout.trade_quick_intraday_view, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    /**
     * Also usable directly on an already inflated view; throws ClassCastException unless the view
     * is a LinearLayout.
     */
    @NonNull
    public static TradeQuickIntradayViewBinding bind(@NonNull View view) {
        return new TradeQuickIntradayViewBinding((LinearLayout) view);
    }
}
