/*
 * Typed handle for market_activity_group_stock_search. Its two factories forward to
 * DataBindingUtil, and the pending-binding state comes from MarketDataBinding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketActivityGroupStockSearchBinding extends MarketDataBinding {
  protected MarketActivityGroupStockSearchBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root is consulted for layout params only and the tree remains
   * detached.
   */
  public static MarketActivityGroupStockSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_group_stock_search, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException if the view did not originate from a data-binding layout.
   */
  public static MarketActivityGroupStockSearchBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
