/*
 * Binds a merge layout whose views go straight into the caller's parent: inflate adds them, and
 * the constructor looks each one up by id under that parent, which getRoot then returns. Three of
 * the views are WealthBlurNumberTextView; the rest are plain TextView or ImageView.
 */
package com.melritec.wealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melritec.wealth.R;
import com.melritec.wealth.mvp.widget.WealthBlurNumberTextView;

/** View binding of wealth_layout_stock_hold_distribution_overview.xml (a market's holdings card; a merge layout). */
public final class WealthLayoutStockHoldDistributionOverviewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final TextView tvMarket;
    public final ImageView ivHoldShare;
    public final WealthBlurNumberTextView tvCollapsePl;
    public final ImageView ivArrow;
    public final TextView tvMarketValue;
    public final TextView tvCostTitle;
    public final TextView tvCostValue;
    public final TextView tvIncomeTitle;
    public final WealthBlurNumberTextView tvIncomeValue;
    public final TextView tvTodayIncomeTitle;
    public final WealthBlurNumberTextView tvTodayIncomeValue;

    /**
     * Lookups search all of parent, so a view that parent already held with one of these ids can
     * be found instead of the newly inflated one. A missing id leaves its field null.
     */
    private WealthLayoutStockHoldDistributionOverviewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvMarket = rootView.findViewById(R.id.tv_market);
        ivHoldShare = rootView.findViewById(R.id.iv_hold_share);
        tvCollapsePl = rootView.findViewById(R.id.tv_collapse_pl);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
        tvMarketValue = rootView.findViewById(R.id.tv_market_value);
        tvCostTitle = rootView.findViewById(R.id.tv_cost_title);
        tvCostValue = rootView.findViewById(R.id.tv_cost_value);
        tvIncomeTitle = rootView.findViewById(R.id.tv_income_title);
        tvIncomeValue = rootView.findViewById(R.id.tv_income_value);
        tvTodayIncomeTitle = rootView.findViewById(R.id.tv_today_income_title);
        tvTodayIncomeValue = rootView.findViewById(R.id.tv_today_income_value);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each call appends a fresh set of the layout's views to parent. Calling it twice on one
     * parent leaves two sets, and the second binding's lookups return the first set's views,
     * because the first set sits earlier among parent's children.
     */
    @NonNull
    public static WealthLayoutStockHoldDistributionOverviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.wealth_layout_stock_hold_distribution_overview, parent);
        return new WealthLayoutStockHoldDistributionOverviewBinding(parent);
    }
}
