/*
 * Binds the option profit and loss chart section: a LinearLayout root holding a
 * ProfitLossGraphView and text views for delta, theta, a margin title and the maximum margin.
 * inflate builds the layout and passes the root to the private constructor, which looks each view
 * up once.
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

import com.melritec.android.mdtrade.export.proxy.ProfitLossGraphView;
import com.melritec.trade.R;

/** View binding of trade_option_profit_lost_line.xml (the option chart with its greeks and margin). */
public final class TradeOptionProfitLostLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProfitLossGraphView profitLossGraphView;
    @NonNull
    public final TextView optionDelta;
    @NonNull
    public final TextView optionTheta;
    @NonNull
    public final TextView optionMarginTitle;
    @NonNull
    public final TextView optionMaxMargin;

    private TradeOptionProfitLostLineBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        profitLossGraphView = rootView.findViewById(R.id.profit_loss_graph_view);
        optionDelta = rootView.findViewById(R.id.option_delta);
        optionTheta = rootView.findViewById(R.id.option_theta);
        optionMarginTitle = rootView.findViewById(R.id.option_margin_title);
        optionMaxMargin = rootView.findViewById(R.id.option_max_margin);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeOptionProfitLostLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so the returned view is always the new root; parent only lends
        // layout parameters. The view is added afterwards only when attachToParent is true and
        // parent is non-null.
        View root = inflater.inflate(R.layout.trade_option_profit_lost_line, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast requires a LinearLayout root.
        return new TradeOptionProfitLostLineBinding((LinearLayout) root);
    }
}
