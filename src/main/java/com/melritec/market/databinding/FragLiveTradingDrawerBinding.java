/*
 * Typed binding for the frag_live_trading_drawer layout: inflate produces views plus binding,
 * while bind attaches to a view tree already present.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragLiveTradingDrawerBinding extends MarketDataBinding {
  protected FragLiveTradingDrawerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragLiveTradingDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_live_trading_drawer, root, attachToRoot);
  }

  /**
   * A view already bound returns its existing binding; a view not inflated from a binding layout
   * makes DataBindingUtil.bind throw.
   */
  public static FragLiveTradingDrawerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
