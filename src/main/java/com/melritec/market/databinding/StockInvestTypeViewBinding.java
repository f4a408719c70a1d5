/*
 * Typed access to the stock_invest_type_view layout with no exposed child views; a binding comes
 * from inflating the layout or from a view inflated elsewhere.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockInvestTypeViewBinding extends MarketDataBinding {
  protected StockInvestTypeViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static StockInvestTypeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_invest_type_view, root, attachToRoot);
  }

  /**
   * Returns the binding already attached to the view when there is one, rather than building a new
   * one.
   */
  public static StockInvestTypeViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
