/*
 * Typed binding for market_stock_detail_short_sell_data; inflate produces the views and binding
 * from the layout id, and bind attaches to views already inflated from that layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockDetailShortSellDataBinding extends MarketDataBinding {
  protected MarketStockDetailShortSellDataBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketStockDetailShortSellDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_short_sell_data, root, attachToRoot);
  }

  /**
   * The result type is inferred from this signature, so a view from a layout bound to another
   * class throws ClassCastException.
   */
  public static MarketStockDetailShortSellDataBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
