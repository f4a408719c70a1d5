/*
 * Binds a merge layout of seven LinearLayout items, their seven icons and two labels: inflate adds
 * the views to the caller's parent, and the constructor keeps each found view in a public final
 * field. parent is returned by getRoot. Callers wire clicks and content through the fields;
 * nothing here sets listeners or text.
 */
package com.melritec.wealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melritec.android.libui.widget.MultiIconsView;
import com.melritec.wealth.R;
import com.melritec.wealth.mvp.widget.StockHoldLegLine;
import com.melritec.wealth.mvp.widget.SyncHorizontalScrollView;
import com.melritec.wealth.mvp.widget.WealthBlurNumberTextView;

/** View binding of wealth_layout_stock_hold_shortcut_bar.xml (a holdings row's shortcut bar). */
public final class WealthLayoutStockHoldShortcutBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Each LinearLayout matches an ImageView by name, such as buyButton with ivBuy or viewDetail
     * with ivViewDetail. Only buy and sell also have a TextView.
     */
    public final LinearLayout viewDetail;
    public final LinearLayout actionButton;
    public final LinearLayout buyButton;
    public final LinearLayout sellButton;
    public final LinearLayout plProfitLoss;
    public final LinearLayout plButton;
    public final LinearLayout shareButton;
    public final ImageView ivViewDetail;
    public final ImageView ivAction;
    public final ImageView ivBuy;
    public final ImageView ivSell;
    public final ImageView ivPlProfitLoss;
    public final ImageView ivPl;
    public final ImageView ivShare;
    public final TextView tvBuy;
    public final TextView tvSell;

    /**
     * Lookups search all of parent, not just the views this layout added. A parent already holding
     * a view with an id such as action_button can hand that view back first. A missing id leaves
     * its field null.
     */
    private WealthLayoutStockHoldShortcutBarBinding(@NonNull View rootView) {
        this.rootView = rootView;
        viewDetail = rootView.findViewById(R.id.view_detail);
        actionButton = rootView.findViewById(R.id.action_button);
        buyButton = rootView.findViewById(R.id.buy_button);
        sellButton = rootView.findViewById(R.id.sell_button);
        plProfitLoss = rootView.findViewById(R.id.pl_profit_loss);
        plButton = rootView.findViewById(R.id.pl_button);
        shareButton = rootView.findViewById(R.id.share_button);
        ivViewDetail = rootView.findViewById(R.id.iv_view_detail);
        ivAction = rootView.findViewById(R.id.iv_action);
        ivBuy = rootView.findViewById(R.id.iv_buy);
        ivSell = rootView.findViewById(R.id.iv_sell);
        ivPlProfitLoss = rootView.findViewById(R.id.iv_pl_profit_loss);
        ivPl = rootView.findViewById(R.id.iv_pl);
        ivShare = rootView.findViewById(R.id.iv_share);
        tvBuy = rootView.findViewById(R.id.tv_buy);
        tvSell = rootView.findViewById(R.id.tv_sell);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The layout is a merge: its views go into the parent, which is the root. */
    @NonNull
    public static WealthLayoutStockHoldShortcutBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null for a merge layout, and with it the two-argument inflate
        // attaches. Repeated calls on one parent append duplicate views, and the later binding
        // then finds the first set.
        inflater.inflate(R.layout.wealth_layout_stock_hold_shortcut_bar, parent);
        return new WealthLayoutStockHoldShortcutBarBinding(parent);
    }
}
