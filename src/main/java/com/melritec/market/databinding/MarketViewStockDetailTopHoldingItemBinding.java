/*
 * Abstract binding for market_view_stock_detail_top_holding_item; inflate creates a new view tree
 * and bind attaches to one already inflated, both through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewStockDetailTopHoldingItemBinding extends MarketDataBinding {
  protected MarketViewStockDetailTopHoldingItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketViewStockDetailTopHoldingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_stock_detail_top_holding_item, root, attachToRoot);
  }

  /**
   * Returns the view's existing binding when one is tagged on it, so repeated calls yield the same
   * object.
   */
  public static MarketViewStockDetailTopHoldingItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
