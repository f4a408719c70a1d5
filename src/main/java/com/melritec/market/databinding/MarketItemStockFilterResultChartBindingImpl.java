/*
 * Concrete binding over a single root view, with zero observable fields tracked.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MarketItemStockFilterResultChartBindingImpl extends MarketItemStockFilterResultChartBinding {
  public MarketItemStockFilterResultChartBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    // Marks all bindings dirty so the first pending rebind is a full one.
    invalidateAll();
  }
}
