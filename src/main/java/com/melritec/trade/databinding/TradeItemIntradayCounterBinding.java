/*
 * Binds one intraday counter row from a view that is already inflated. bind casts the view to
 * LinearLayout, and the constructor looks up the market, code, name and setting-tag texts inside
 * it.
 */
package com.melritec.trade.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melritec.trade.R;

/** View binding of trade_item_intraday_counter.xml. */
public final class TradeItemIntradayCounterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout counterLayout;
    @NonNull
    public final TextView tvMarket;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvCounterName;
    @NonNull
    public final TextView settingTag;

    private TradeItemIntradayCounterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // counterLayout is the root itself, not a child, so it and getRoot return the same view.
        this.counterLayout = rootView;
        this.tvMarket = rootView.findViewById(R.id.tv_market);
        this.tvCode = rootView.findViewById(R.id.tv_code);
        this.tvCounterName = rootView.findViewById(R.id.tv_counter_name);
        this.settingTag = rootView.findViewById(R.id.setting_tag);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException unless the view is a LinearLayout; no inflating happens here.
     */
    @NonNull
    public static TradeItemIntradayCounterBinding bind(@NonNull View view) {
        return new TradeItemIntradayCounterBinding((LinearLayout) view);
    }
}
