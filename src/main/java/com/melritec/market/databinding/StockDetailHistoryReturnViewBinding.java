/*
 * Abstract binding for the stock_detail_history_return_view layout; its static factories hand that
 * layout id to DataBindingUtil and return this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockDetailHistoryReturnViewBinding extends MarketDataBinding {
  protected StockDetailHistoryReturnViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates stock_detail_history_return_view into root, attaching only if attachToRoot is true;
   * the binding type is inferred from the return.
   */
  public static StockDetailHistoryReturnViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_detail_history_return_view, root, attachToRoot);
  }

  /**
   * Wraps a view that already came from this layout instead of inflating again.
   */
  public static StockDetailHistoryReturnViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
