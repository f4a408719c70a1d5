/*
 * Typed entry points for market_stock_detail_key_factor_chart_item_view: inflate creates the
 * item's views together with the binding, while bind wraps views that already exist.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockDetailKeyFactorChartItemViewBinding extends MarketDataBinding {
  protected MarketStockDetailKeyFactorChartItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketStockDetailKeyFactorChartItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_key_factor_chart_item_view, root, attachToRoot);
  }

  /**
   * The return type drives the generic inference, so a view from a layout bound to another class
   * throws ClassCastException here.
   */
  public static MarketStockDetailKeyFactorChartItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
