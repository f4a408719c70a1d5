/*
 * Typed entry point to the stock_new_detailview_stand_info layout, which exposes no child views; a
 * binding comes from inflating the layout or from binding a view inflated elsewhere.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockNewDetailviewStandInfoBinding extends MarketDataBinding {
  protected StockNewDetailviewStandInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflation runs the concrete constructor, so roots are tagged and bindings invalidated before
   * this returns.
   */
  public static StockNewDetailviewStandInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_new_detailview_stand_info, root, attachToRoot);
  }

  public static StockNewDetailviewStandInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
