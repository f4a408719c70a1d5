/*
 * Connects MMFActivity's annotated fields to the views found by id under a root view. It routes
 * taps on three rows, the sell row, about and rule, to their handlers through debouncing
 * listeners. The constructor does all lookups and wiring, and unbind reverses them once. A second
 * unbind call throws.
 */
package com.melritec.wealth.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.wealth.R;
import com.melritec.wealth.mvp.widget.LineChartView;

public class MMFActivity_ViewBinding implements Unbinder {
  private MMFActivity target;

  private View view21fc;

  private View view2212;

  private View view2211;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  @UiThread
  public MMFActivity_ViewBinding(MMFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MMFActivity_ViewBinding(final MMFActivity target, View source) {
    this.target = target;

    View view;
    target.mCustomTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'mCustomTitleBar'", CustomTitleBar.class);
    target.mTvYesterdayIncome = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_income, "field 'mTvYesterdayIncome'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvIncomeTenThousand = Utils.findRequiredViewAsType(source, R.id.tv_income_ten_thousand, "field 'mTvIncomeTenThousand'", TextView.class);
    target.mTvIncome7Day = Utils.findRequiredViewAsType(source, R.id.tv_income_7_day, "field 'mTvIncome7Day'", TextView.class);
    target.mChar = Utils.findRequiredViewAsType(source, R.id.chart_portfolio, "field 'mChar'", LineChartView.class);
    target.mTvAboutTip = Utils.findRequiredViewAsType(source, R.id.tv_mmf_about_tip, "field 'mTvAboutTip'", TextView.class);
    target.mTvIncomeYesterdayTitle = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_income_title, "field 'mTvIncomeYesterdayTitle'", TextView.class);
    target.mTvBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_balance_title, "field 'mTvBalanceTitle'", TextView.class);
    // The sell row is both a field and a click target, so a single lookup feeds both.
    view = Utils.findRequiredView(source, R.id.rl_sell_fund, "field 'mSellFundLayout' and method 'onSellFundClick'");
    target.mSellFundLayout = view;
    view2212 = view;
    // Debouncing drops rapid repeat taps, so a double tap does not start two trade-token checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellFundClick();
      }
    });
    // The about and rule rows are click targets only, so no activity field is set for them. The
    // views are kept here only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onAboutClick'");
    view21fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rule, "method 'onRuleClick'");
    view2211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRuleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MMFActivity target = this.target;
    // A null target means the bindings were already cleared, so repeating unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity holds no view references after unbinding.
    target.mCustomTitleBar = null;
    target.mTvYesterdayIncome = null;
    target.mTvTotal = null;
    target.mTvIncome = null;
    target.mTvIncomeTenThousand = null;
    target.mTvIncome7Day = null;
    target.mChar = null;
    target.mTvAboutTip = null;
    target.mTvIncomeYesterdayTitle = null;
    target.mTvBalanceTitle = null;
    target.mSellFundLayout = null;

    // Each kept view has its listener removed, so later taps no longer reach the activity.
    view2212.setOnClickListener(null);
    view2212 = null;
    view21fc.setOnClickListener(null);
    view21fc = null;
    view2211.setOnClickListener(null);
    view2211 = null;
  }
}
