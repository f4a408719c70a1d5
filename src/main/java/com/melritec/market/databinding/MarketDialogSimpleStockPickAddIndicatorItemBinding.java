/*
 * Typed access to one data-binding layout through two static factories. DataBindingUtil chooses
 * the concrete subclass from the layout id and returns it as this abstract type, whether inflating
 * new views or binding existing ones.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDialogSimpleStockPickAddIndicatorItemBinding extends MarketDataBinding {
  protected MarketDialogSimpleStockPickAddIndicatorItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot decides whether the new tree is added to root immediately. With false, root only
   * shapes layout params and can be null.
   */
  public static MarketDialogSimpleStockPickAddIndicatorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_dialog_simple_stock_pick_add_indicator_item, root, attachToRoot);
  }

  /**
   * A view already bound returns its stored binding. A view of a different layout yields a
   * ClassCastException at this return.
   */
  public static MarketDialogSimpleStockPickAddIndicatorItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
