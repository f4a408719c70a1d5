/*
 * Gives the horizontal K-line highlight view its nine text views: time, plus the open, high, low,
 * close, balance, amount, change amount and change rate values. Each is found by id under the root
 * passed in and cast to TextView, and unbind nulls the same nine fields.
 */
package com.melritec.market.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melritec.market.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Fills KlineHighlightDetailHorView's @BindView fields (what ButterKnife's processor would make). */
public class KlineHighlightDetailHorView_ViewBinding implements Unbinder {
    /**
     * The view being bound; null after unbind.
     */
    private KlineHighlightDetailHorView target;

    @UiThread
    public KlineHighlightDetailHorView_ViewBinding(KlineHighlightDetailHorView target, View source) {
        this.target = target;
        // Ids are looked up in order. If tv_high_highlight is missing, tvTime and tvOpenHighlight
        // are already set when the exception is thrown.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvOpenHighlight = Utils.findRequiredViewAsType(source, R.id.tv_open_highlight, "field 'tvOpenHighlight'", TextView.class);
        target.tvHighHighlight = Utils.findRequiredViewAsType(source, R.id.tv_high_highlight, "field 'tvHighHighlight'", TextView.class);
        target.tvLowHighlight = Utils.findRequiredViewAsType(source, R.id.tv_low_highlight, "field 'tvLowHighlight'", TextView.class);
        target.tvCloseHighlight = Utils.findRequiredViewAsType(source, R.id.tv_close_highlight, "field 'tvCloseHighlight'", TextView.class);
        // KlineHighlightDetailView_ViewBinding uses the same ids. Each binding searches only its
        // own root.
        target.tvBalanceHighlight = Utils.findRequiredViewAsType(source, R.id.tv_balance_highlight, "field 'tvBalanceHighlight'", TextView.class);
        target.tvAmountHighlight = Utils.findRequiredViewAsType(source, R.id.tv_amount_highlight, "field 'tvAmountHighlight'", TextView.class);
        target.tvChangeAmountHighlight = Utils.findRequiredViewAsType(source, R.id.tv_change_amount_highlight, "field 'tvChangeAmountHighlight'", TextView.class);
        target.tvChangeRateHighlight = Utils.findRequiredViewAsType(source, R.id.tv_change_rate_highlight, "field 'tvChangeRateHighlight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied and nulled before the views are cleared, so a second unbind finds it
        // null and throws IllegalStateException.
        KlineHighlightDetailHorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTime = null;
        target.tvOpenHighlight = null;
        target.tvHighHighlight = null;
        target.tvLowHighlight = null;
        target.tvCloseHighlight = null;
        target.tvBalanceHighlight = null;
        target.tvAmountHighlight = null;
        target.tvChangeAmountHighlight = null;
        target.tvChangeRateHighlight = null;
    }
}
