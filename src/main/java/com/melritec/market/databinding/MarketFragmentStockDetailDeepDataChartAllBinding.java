/*
 * Typed access to the stock detail deep data chart all layout: inflate creates views with binding,
 * while bind attaches to a root view already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentStockDetailDeepDataChartAllBinding extends MarketDataBinding {
  protected MarketFragmentStockDetailDeepDataChartAllBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentStockDetailDeepDataChartAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root, so root must not be null.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_stock_detail_deep_data_chart_all, root, attachToRoot);
  }

  public static MarketFragmentStockDetailDeepDataChartAllBinding bind(View view) {
    // The view must be this layout's root; an existing tagged binding is returned instead of a new
    // one.
    return DataBindingUtil.bind(view);
  }
}
