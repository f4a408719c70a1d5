/*
 * Binds fourteen fields of the K-line highlight view. Twelve are text views: time, the middle
 * value and its percentage change, open, high, low, close, change amount, change rate, amount,
 * balance and start statistic. The other two are the highlight info and statistic info containers.
 * Lookups go by id under the root passed in, and unbind nulls all fourteen.
 */
package com.melritec.market.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melritec.market.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Fills KlineHighlightDetailView's @BindView fields (what ButterKnife's processor would make). */
public class KlineHighlightDetailView_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private KlineHighlightDetailView target;

    @UiThread
    public KlineHighlightDetailView_ViewBinding(KlineHighlightDetailView target, View source) {
        // A missing id or a view of the wrong class stops binding at that line, and fields
        // assigned earlier stay set. For example, a missing tv_middle leaves llHighLightInfo and
        // tvTime bound.
        this.target = target;
        // Bound without a cast, so the field accepts whatever view has ll_highlight_info.
        target.llHighLightInfo = Utils.findRequiredView(source, R.id.ll_highlight_info, "field 'llHighLightInfo'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        target.tvMiddlePercentageChange = Utils.findRequiredViewAsType(source, R.id.tv_middle_percentage_change, "field 'tvMiddlePercentageChange'", TextView.class);
        target.tvOpenHighlight = Utils.findRequiredViewAsType(source, R.id.tv_open_highlight, "field 'tvOpenHighlight'", TextView.class);
        target.tvHighHighlight = Utils.findRequiredViewAsType(source, R.id.tv_high_highlight, "field 'tvHighHighlight'", TextView.class);
        target.tvChangeAmountHighlight = Utils.findRequiredViewAsType(source, R.id.tv_change_amount_highlight, "field 'tvChangeAmountHighlight'", TextView.class);
        target.tvChangeRateHighlight = Utils.findRequiredViewAsType(source, R.id.tv_change_rate_highlight, "field 'tvChangeRateHighlight'", TextView.class);
        // KlineHighlightDetailHorView_ViewBinding uses these same ids. Each binding searches only
        // its own root, so both layouts can define them.
        target.tvAmountHighlight = Utils.findRequiredViewAsType(source, R.id.tv_amount_highlight, "field 'tvAmountHighlight'", TextView.class);
        target.tvCloseHighlight = Utils.findRequiredViewAsType(source, R.id.tv_close_highlight, "field 'tvCloseHighlight'", TextView.class);
        target.tvLowHighlight = Utils.findRequiredViewAsType(source, R.id.tv_low_highlight, "field 'tvLowHighlight'", TextView.class);
        target.tvBalanceHighlight = Utils.findRequiredViewAsType(source, R.id.tv_balance_highlight, "field 'tvBalanceHighlight'", TextView.class);
        // Also bound without a cast.
        target.llStatisticInfo = Utils.findRequiredView(source, R.id.ll_statistic_info, "field 'llStatisticInfo'");
        target.tvStartStatistic = Utils.findRequiredViewAsType(source, R.id.tv_start_statistic, "field 'tvStartStatistic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and nulling target before clearing the fields makes a repeated unbind throw
        // IllegalStateException instead of running twice.
        KlineHighlightDetailView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llHighLightInfo = null;
        target.tvTime = null;
        target.tvMiddle = null;
        target.tvMiddlePercentageChange = null;
        target.tvOpenHighlight = null;
        target.tvHighHighlight = null;
        target.tvChangeAmountHighlight = null;
        target.tvChangeRateHighlight = null;
        target.tvAmountHighlight = null;
        target.tvCloseHighlight = null;
        target.tvLowHighlight = null;
        target.tvBalanceHighlight = null;
        target.llStatisticInfo = null;
        target.tvStartStatistic = null;
    }
}
