/*
 * Typed handle for market_activity_hot_stock_thing. Inflation and binding go through
 * DataBindingUtil, and dirty tracking is inherited from MarketDataBinding, which binds no
 * variables.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketActivityHotStockThingBinding extends MarketDataBinding {
  protected MarketActivityHotStockThingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root gives only layout params and the inflated tree is returned
   * detached.
   */
  public static MarketActivityHotStockThingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_hot_stock_thing, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException for a view that was not inflated from a binding layout.
   */
  public static MarketActivityHotStockThingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
