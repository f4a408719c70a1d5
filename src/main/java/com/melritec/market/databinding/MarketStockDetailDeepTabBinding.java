/*
 * Typed binding for market_stock_detail_deep_tab; inflate creates the tab's views from the layout
 * id, and bind wraps a view already inflated from that layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockDetailDeepTabBinding extends MarketDataBinding {
  protected MarketStockDetailDeepTabBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketStockDetailDeepTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_deep_tab, root, attachToRoot);
  }

  /**
   * The result type is inferred from this method's signature, so the view must come from a layout
   * whose binding is this class.
   */
  public static MarketStockDetailDeepTabBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
