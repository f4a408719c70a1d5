/*
 * Typed entry point to the stock_overview_share_content layout, exposing no view fields; a binding
 * comes from inflating the layout or from binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockOverviewShareContentBinding extends MarketDataBinding {
  protected StockOverviewShareContentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static StockOverviewShareContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_overview_share_content, root, attachToRoot);
  }

  /**
   * Returns the view's existing binding if it has one; a view not inflated from a binding layout
   * makes the call throw.
   */
  public static StockOverviewShareContentBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
