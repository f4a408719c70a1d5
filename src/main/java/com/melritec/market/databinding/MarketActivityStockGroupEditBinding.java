/*
 * Typed handle for market_activity_stock_group_edit. The factories hand off to DataBindingUtil,
 * and dirty-flag behaviour comes from MarketDataBinding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketActivityStockGroupEditBinding extends MarketDataBinding {
  protected MarketActivityStockGroupEditBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root gives only layout params and the inflated views are not
   * attached.
   */
  public static MarketActivityStockGroupEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_stock_group_edit, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException for a view that did not come from a binding layout.
   */
  public static MarketActivityStockGroupEditBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
