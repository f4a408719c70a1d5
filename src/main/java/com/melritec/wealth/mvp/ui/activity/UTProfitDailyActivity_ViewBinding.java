/*
 * Binds the activity's view fields for ButterKnife. The constructors look up each required view by
 * id under a source view, which is the window's decor view by default. unbind clears the target
 * and every field so that the released views are not kept.
 */
package com.melritec.wealth.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.wealth.R;
import com.melritec.wealth.mvp.widget.RefreshTimeTitle;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UTProfitDailyActivity_ViewBinding implements Unbinder {
    private UTProfitDailyActivity target;

    @UiThread
    public UTProfitDailyActivity_ViewBinding(UTProfitDailyActivity target) {
        // Uses the window decor view as the lookup root, so it has to run after the content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UTProfitDailyActivity_ViewBinding(UTProfitDailyActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error that names the field when the id is missing or the view
        // is of a different type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvProfitTitle = Utils.findRequiredViewAsType(source, R.id.tv_profit_title, "field 'mTvProfitTitle'", TextView.class);
        target.mTvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit_value, "field 'mTvProfit'", TextView.class);
        target.mViewHeader = Utils.findRequiredView(source, R.id.ll_header, "field 'mViewHeader'");
        target.refreshTitle = Utils.findRequiredViewAsType(source, R.id.refreshTitle, "field 'refreshTitle'", RefreshTimeTitle.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UTProfitDailyActivity target = this.target;
        // A second unbind throws instead of being silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are nulled, so any later call meets the check
        // above.
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTvProfitTitle = null;
        target.mTvProfit = null;
        target.mViewHeader = null;
        target.refreshTitle = null;
    }
}
