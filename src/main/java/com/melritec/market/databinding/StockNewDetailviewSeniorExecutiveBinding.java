/*
 * Typed access to the stock_new_detailview_senior_executive layout, without view fields of its
 * own; callers inflate the layout through this class or attach a binding to a view already
 * inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockNewDetailviewSeniorExecutiveBinding extends MarketDataBinding {
  protected StockNewDetailviewSeniorExecutiveBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static StockNewDetailviewSeniorExecutiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_new_detailview_senior_executive, root, attachToRoot);
  }

  /**
   * Returns the binding already on the view when present; a view not inflated from a binding
   * layout makes the call throw.
   */
  public static StockNewDetailviewSeniorExecutiveBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
