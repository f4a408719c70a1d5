/*
 * Typed access to market_stock_detail_valuation_values_view: inflate creates the views and binding
 * from the layout id, and bind attaches a binding to views already built from that layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockDetailValuationValuesViewBinding extends MarketDataBinding {
  protected MarketStockDetailValuationValuesViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * DataBindingUtil chooses the binding class registered for this layout id and returns it as this
   * type through generic inference.
   */
  public static MarketStockDetailValuationValuesViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_valuation_values_view, root, attachToRoot);
  }

  public static MarketStockDetailValuationValuesViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
