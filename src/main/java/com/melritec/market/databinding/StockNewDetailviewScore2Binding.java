/*
 * Typed access to the stock_new_detailview_score_2 layout, which has no view fields here; a
 * binding comes from inflating that layout or from binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockNewDetailviewScore2Binding extends MarketDataBinding {
  protected StockNewDetailviewScore2Binding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static StockNewDetailviewScore2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_new_detailview_score_2, root, attachToRoot);
  }

  /**
   * A view that already holds a binding yields that binding; a view without one from a binding
   * layout makes the call throw.
   */
  public static StockNewDetailviewScore2Binding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
