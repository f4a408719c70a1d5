/*
 * Typed entry point to the stock_new_detailview_lb_style layout, exposing no view fields; callers
 * either inflate the layout here or bind a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockNewDetailviewLbStyleBinding extends MarketDataBinding {
  protected StockNewDetailviewLbStyleBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The binding returned is fully constructed, with its roots tagged, before the caller sees it.
   */
  public static StockNewDetailviewLbStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_new_detailview_lb_style, root, attachToRoot);
  }

  public static StockNewDetailviewLbStyleBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
