/*
 * Typed binding for the popup row layout market_stock_detail_share_holder_name_pop_item; inflate
 * creates a row's views and binding, and bind reuses a row view that was already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockDetailShareHolderNamePopItemBinding extends MarketDataBinding {
  protected MarketStockDetailShareHolderNamePopItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketStockDetailShareHolderNamePopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_share_holder_name_pop_item, root, attachToRoot);
  }

  /**
   * Intended for views from this item layout; a view whose binding is of another class fails the
   * implicit cast with ClassCastException.
   */
  public static MarketStockDetailShareHolderNamePopItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
