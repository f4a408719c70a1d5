/*
 * Abstract binding for the stock_capital_history_graph layout; its static factories pass that
 * layout id to DataBindingUtil and return the typed binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockCapitalHistoryGraphBinding extends MarketDataBinding {
  protected StockCapitalHistoryGraphBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates stock_capital_history_graph into root, attaching it only if attachToRoot is true; the
   * binding type is inferred from the return.
   */
  public static StockCapitalHistoryGraphBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_capital_history_graph, root, attachToRoot);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static StockCapitalHistoryGraphBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
