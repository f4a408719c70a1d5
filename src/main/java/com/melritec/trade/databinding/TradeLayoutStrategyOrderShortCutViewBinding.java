/*
 * Binds a row of six text buttons from a merge layout, whose children go straight into the parent.
 * The parent therefore serves as the root, and every button is looked up within it.
 */
package com.melritec.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melritec.trade.R;

/** View binding of trade_layout_strategy_order_short_cut_view.xml (a merge layout: the parent is the root). */
public final class TradeLayoutStrategyOrderShortCutViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView btnShare;
    @NonNull
    public final TextView btnEdit;
    @NonNull
    public final TextView btnSuspend;
    @NonNull
    public final TextView btnRestart;
    @NonNull
    public final TextView btnDetail;
    @NonNull
    public final TextView btnCancel;

    private TradeLayoutStrategyOrderShortCutViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.btnShare = rootView.findViewById(R.id.btn_share);
        this.btnEdit = rootView.findViewById(R.id.btn_edit);
        this.btnSuspend = rootView.findViewById(R.id.btn_suspend);
        this.btnRestart = rootView.findViewById(R.id.btn_restart);
        this.btnDetail = rootView.findViewById(R.id.btn_detail);
        this.btnCancel = rootView.findViewById(R.id.btn_cancel);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate attaches the merged children to parent, which a merge layout
     * requires. bind then runs on the parent, so the lookups cover all of the parent's children,
     * not only the ones just added.
     */
    @NonNull
    public static TradeLayoutStrategyOrderShortCutViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.trade_layout_strategy_order_short_cut_view, parent);
        return bind(parent);
    }

    /**
     * Takes the view that holds the merged children without any cast, so any View type is
     * accepted.
     */
    @NonNull
    public static TradeLayoutStrategyOrderShortCutViewBinding bind(@NonNull View view) {
        return new TradeLayoutStrategyOrderShortCutViewBinding(view);
    }
}
