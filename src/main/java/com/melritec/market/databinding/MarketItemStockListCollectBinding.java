/*
 * Typed binding for the market_item_stock_list_collect layout; its two factories go through
 * DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemStockListCollectBinding extends MarketDataBinding {
  protected MarketItemStockListCollectBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout and attaches it to root only when attachToRoot is true.
   */
  public static MarketItemStockListCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_stock_list_collect, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout, without inflating again.
   */
  public static MarketItemStockListCollectBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
