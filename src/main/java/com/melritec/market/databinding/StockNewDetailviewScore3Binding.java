/*
 * Typed entry point to the stock_new_detailview_score_3 layout with no exposed child views; a
 * binding is made by inflating the layout or by binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockNewDetailviewScore3Binding extends MarketDataBinding {
  protected StockNewDetailviewScore3Binding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is false, root only provides layout parameters and the caller must attach the
   * returned view itself.
   */
  public static StockNewDetailviewScore3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_new_detailview_score_3, root, attachToRoot);
  }

  public static StockNewDetailviewScore3Binding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
