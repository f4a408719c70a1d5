/*
 * Abstract binding for the stock_capital_flow_vert_graph layout, whose static factories delegate
 * to DataBindingUtil with that layout id and return this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockCapitalFlowVertGraphBinding extends MarketDataBinding {
  protected StockCapitalFlowVertGraphBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true; the result type
   * is inferred from the return type.
   */
  public static StockCapitalFlowVertGraphBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_capital_flow_vert_graph, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating again.
   */
  public static StockCapitalFlowVertGraphBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
