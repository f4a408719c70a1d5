/*
 * Abstract binding for the stock_detail_history_return_chart_view layout; both static factories
 * pass that layout id to DataBindingUtil and return the typed binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockDetailHistoryReturnChartViewBinding extends MarketDataBinding {
  protected StockDetailHistoryReturnChartViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true; the result type
   * comes from inference on the return type.
   */
  public static StockDetailHistoryReturnChartViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_detail_history_return_chart_view, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a fresh one.
   */
  public static StockDetailHistoryReturnChartViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
