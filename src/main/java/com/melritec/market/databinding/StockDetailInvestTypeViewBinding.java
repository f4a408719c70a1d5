/*
 * Abstract binding for the stock_detail_invest_type_view layout, whose static factories delegate
 * to DataBindingUtil with that layout id.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockDetailInvestTypeViewBinding extends MarketDataBinding {
  protected StockDetailInvestTypeViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout into root, attaching it only if attachToRoot is true; the binding type is
   * inferred from the return type.
   */
  public static StockDetailInvestTypeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_detail_invest_type_view, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a fresh one.
   */
  public static StockDetailInvestTypeViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
