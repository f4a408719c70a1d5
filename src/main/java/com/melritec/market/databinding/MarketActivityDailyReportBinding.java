/*
 * Typed handle for market_activity_daily_report. Both factories go through DataBindingUtil, and
 * dirty tracking comes from MarketDataBinding, since the layout binds no variables.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketActivityDailyReportBinding extends MarketDataBinding {
  protected MarketActivityDailyReportBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is false, root only provides layout params and the returned tree is left
   * detached.
   */
  public static MarketActivityDailyReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_daily_report, root, attachToRoot);
  }

  /**
   * Fails with IllegalArgumentException for any view that did not come from a binding layout.
   */
  public static MarketActivityDailyReportBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
