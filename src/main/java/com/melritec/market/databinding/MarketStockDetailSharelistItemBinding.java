/*
 * Typed binding for the list row layout market_stock_detail_sharelist_item; inflate creates a
 * row's views and binding, and bind reuses a row view that was already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockDetailSharelistItemBinding extends MarketDataBinding {
  protected MarketStockDetailSharelistItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketStockDetailSharelistItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_sharelist_item, root, attachToRoot);
  }

  /**
   * Works only with views whose binding is this class; any other view fails the implicit cast.
   */
  public static MarketStockDetailSharelistItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
