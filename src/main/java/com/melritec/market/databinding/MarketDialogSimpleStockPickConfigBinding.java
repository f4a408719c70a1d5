/*
 * Abstract binding for one layout, reached only through its static factories. These either inflate
 * the layout fresh or bind to views already created from it, in both cases via DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDialogSimpleStockPickConfigBinding extends MarketDataBinding {
  protected MarketDialogSimpleStockPickConfigBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the inflated tree joins root. With false, root only lends layout params
   * and may be null.
   */
  public static MarketDialogSimpleStockPickConfigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_dialog_simple_stock_pick_config, root, attachToRoot);
  }

  /**
   * An already bound view returns its existing binding. A view lacking a binding tag makes
   * DataBindingUtil throw IllegalArgumentException.
   */
  public static MarketDialogSimpleStockPickConfigBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
