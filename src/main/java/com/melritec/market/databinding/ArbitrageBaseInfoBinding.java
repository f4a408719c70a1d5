/*
 * Typed binding for the arbitrage_base_info layout. Its factories delegate to DataBindingUtil to
 * inflate the layout or bind an existing view, returning this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ArbitrageBaseInfoBinding extends MarketDataBinding {
  /**
   * The subclass supplies the field count, which is 0.
   */
  protected ArbitrageBaseInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true, the layout is inflated into root.
   */
  public static ArbitrageBaseInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.arbitrage_base_info, root, attachToRoot);
  }

  /**
   * Returns an existing binding when view already has one.
   */
  public static ArbitrageBaseInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
