/*
 * Typed access to the stock_new_detailview_top_info layout, which has no view fields here; a
 * binding comes from inflating that layout or from binding a view inflated elsewhere.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockNewDetailviewTopInfoBinding extends MarketDataBinding {
  protected StockNewDetailviewTopInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static StockNewDetailviewTopInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_new_detailview_top_info, root, attachToRoot);
  }

  /**
   * Hands back the binding already attached to the view if there is one; a view from a non-binding
   * layout makes the call throw.
   */
  public static StockNewDetailviewTopInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
