/*
 * Binding for the item_live_trading_drawer_stock layout, created through inflate for a new view or
 * bind for an existing one.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemLiveTradingDrawerStockBinding extends MarketDataBinding {
  protected ItemLiveTradingDrawerStockBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A null root with attachToRoot false yields a detached view with no parent layout params
   * applied.
   */
  public static ItemLiveTradingDrawerStockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_live_trading_drawer_stock, root, attachToRoot);
  }

  public static ItemLiveTradingDrawerStockBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
