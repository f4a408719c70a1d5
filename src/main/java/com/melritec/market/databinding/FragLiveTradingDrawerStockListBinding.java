/*
 * Typed binding for the frag_live_trading_drawer_stock_list layout, reached through inflate for
 * new views or through bind for views inflated before.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragLiveTradingDrawerStockListBinding extends MarketDataBinding {
  protected FragLiveTradingDrawerStockListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * DataBindingUtil.inflate infers its generic result, so returning this class relies on an
   * unchecked cast made at this call.
   */
  public static FragLiveTradingDrawerStockListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_live_trading_drawer_stock_list, root, attachToRoot);
  }

  public static FragLiveTradingDrawerStockListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
