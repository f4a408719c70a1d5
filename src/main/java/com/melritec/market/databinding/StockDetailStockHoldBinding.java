/*
 * Typed entry point to the stock_detail_stock_hold layout, which defines no view fields of its
 * own; a binding comes from inflating the layout or from binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockDetailStockHoldBinding extends MarketDataBinding {
  protected StockDetailStockHoldBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the new view is added to root; otherwise root only supplies layout
   * parameters.
   */
  public static StockDetailStockHoldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_detail_stock_hold, root, attachToRoot);
  }

  public static StockDetailStockHoldBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
