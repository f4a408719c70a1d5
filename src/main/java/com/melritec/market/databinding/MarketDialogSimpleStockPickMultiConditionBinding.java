/*
 * Typed entry point for a single data-binding layout. DataBindingUtil picks the concrete subclass
 * by layout id for both static factories and returns it as this abstract type, so callers never
 * name the subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDialogSimpleStockPickMultiConditionBinding extends MarketDataBinding {
  protected MarketDialogSimpleStockPickMultiConditionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Passing null root with attachToRoot false inflates a standalone tree, which the caller then
   * adds to a parent.
   */
  public static MarketDialogSimpleStockPickMultiConditionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_dialog_simple_stock_pick_multi_condition, root, attachToRoot);
  }

  /**
   * Calling this again on the same root returns the binding stored in its tag instead of creating
   * a new one.
   */
  public static MarketDialogSimpleStockPickMultiConditionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
