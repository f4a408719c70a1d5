/*
 * Binding type for R.layout.market_item_daily_report_screener_view; both static factories delegate
 * to DataBindingUtil to build the concrete binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemDailyReportScreenerViewBinding extends MarketDataBinding {
  protected MarketItemDailyReportScreenerViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is false, root only supplies layout parameters and does not receive the view.
   */
  public static MarketItemDailyReportScreenerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_daily_report_screener_view, root, attachToRoot);
  }

  /**
   * The result is cast to this class, so a view from another binding layout throws
   * ClassCastException.
   */
  public static MarketItemDailyReportScreenerViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
