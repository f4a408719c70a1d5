/*
 * Typed binding for the frag_stock_capital layout, created by DataBindingUtil either from a fresh
 * inflation or from a view already built.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragStockCapitalBinding extends MarketDataBinding {
  protected FragStockCapitalBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true places the new tree under root straight away.
   */
  public static FragStockCapitalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_stock_capital, root, attachToRoot);
  }

  public static FragStockCapitalBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
