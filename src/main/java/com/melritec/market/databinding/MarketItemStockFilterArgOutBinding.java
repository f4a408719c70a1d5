/*
 * Typed binding for the market_item_stock_filter_arg_out layout; both factories return the binding
 * DataBindingUtil creates.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemStockFilterArgOutBinding extends MarketDataBinding {
  protected MarketItemStockFilterArgOutBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout and attaches it to root only when attachToRoot is true.
   */
  public static MarketItemStockFilterArgOutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_stock_filter_arg_out, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout, without inflating again.
   */
  public static MarketItemStockFilterArgOutBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
