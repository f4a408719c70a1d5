/*
 * Typed handle for market_activity_simple_stock_picker. Inflation and lookup go through
 * DataBindingUtil, and MarketDataBinding keeps the dirty flag.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketActivitySimpleStockPickerBinding extends MarketDataBinding {
  protected MarketActivitySimpleStockPickerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is false, root only supplies layout params and the returned tree is not added
   * to it.
   */
  public static MarketActivitySimpleStockPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_simple_stock_picker, root, attachToRoot);
  }

  /**
   * DataBindingUtil throws IllegalArgumentException for a view that is not from a data-binding
   * layout.
   */
  public static MarketActivitySimpleStockPickerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
