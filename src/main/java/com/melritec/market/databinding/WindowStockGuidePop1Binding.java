/*
 * Typed entry to the window_stock_guide_pop_1 layout: inflate creates the guide popup's views, and
 * bind wraps a popup view that already exists.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class WindowStockGuidePop1Binding extends MarketDataBinding {
  protected WindowStockGuidePop1Binding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static WindowStockGuidePop1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the popup tree stays detached and root only lends it layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.window_stock_guide_pop_1, root, attachToRoot);
  }

  public static WindowStockGuidePop1Binding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
