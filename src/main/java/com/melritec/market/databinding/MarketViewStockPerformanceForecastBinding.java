/*
 * Abstract binding for market_view_stock_performance_forecast, whose concrete subclass takes
 * several roots; the static helpers delegate creation to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewStockPerformanceForecastBinding extends MarketDataBinding {
  protected MarketViewStockPerformanceForecastBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketViewStockPerformanceForecastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_stock_performance_forecast, root, attachToRoot);
  }

  /**
   * Reuses a binding already tagged on the view, and throws IllegalArgumentException when the view
   * carries no binding layout tag.
   */
  public static MarketViewStockPerformanceForecastBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
