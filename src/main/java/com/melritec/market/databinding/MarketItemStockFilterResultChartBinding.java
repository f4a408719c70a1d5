/*
 * Typed binding for the market_item_stock_filter_result_chart layout; its two static factories
 * delegate creation to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemStockFilterResultChartBinding extends MarketDataBinding {
  protected MarketItemStockFilterResultChartBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates under root, which still supplies layout parameters when attachToRoot is false.
   */
  public static MarketItemStockFilterResultChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_stock_filter_result_chart, root, attachToRoot);
  }

  /**
   * Binds a view that was already inflated from this layout.
   */
  public static MarketItemStockFilterResultChartBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
