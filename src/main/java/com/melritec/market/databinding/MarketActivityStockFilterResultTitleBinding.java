/*
 * Typed handle for market_activity_stock_filter_result_title. Both static factories delegate to
 * DataBindingUtil, and rebind bookkeeping is inherited from MarketDataBinding, since no variables
 * are bound.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketActivityStockFilterResultTitleBinding extends MarketDataBinding {
  protected MarketActivityStockFilterResultTitleBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root is used for layout params only and the inflated tree stays
   * detached.
   */
  public static MarketActivityStockFilterResultTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_stock_filter_result_title, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException if the view was not inflated from a binding layout.
   */
  public static MarketActivityStockFilterResultTitleBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
