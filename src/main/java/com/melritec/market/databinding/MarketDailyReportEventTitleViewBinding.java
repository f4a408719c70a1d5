/*
 * Typed handle for market_daily_report_event_title_view. The static factories forward to
 * DataBindingUtil, and MarketDataBinding supplies the dirty flag that drives rebinds.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDailyReportEventTitleViewBinding extends MarketDataBinding {
  protected MarketDailyReportEventTitleViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is false, root supplies only layout params and the inflated tree stays
   * detached.
   */
  public static MarketDailyReportEventTitleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_daily_report_event_title_view, root, attachToRoot);
  }

  /**
   * DataBindingUtil throws IllegalArgumentException for a view that did not come from a binding
   * layout.
   */
  public static MarketDailyReportEventTitleViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
