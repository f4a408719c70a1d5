/*
 * Typed handle for market_chart_time_choose_popwindow_item. Inflation and lookup delegate to
 * DataBindingUtil, and dirty tracking comes from MarketDataBinding, which binds no variables.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketChartTimeChoosePopwindowItemBinding extends MarketDataBinding {
  protected MarketChartTimeChoosePopwindowItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root only lends layout params and the views are not added to it.
   */
  public static MarketChartTimeChoosePopwindowItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_chart_time_choose_popwindow_item, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException if the view was not inflated from a binding layout.
   */
  public static MarketChartTimeChoosePopwindowItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
