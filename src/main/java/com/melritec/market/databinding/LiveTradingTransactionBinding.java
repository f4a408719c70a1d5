/*
 * Typed handle for the live_trading_transaction layout. Inflation and lookup go through
 * DataBindingUtil, and the rebind state lives in MarketDataBinding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class LiveTradingTransactionBinding extends MarketDataBinding {
  protected LiveTradingTransactionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root is used only for layout params and the inflated views are not
   * added to it.
   */
  public static LiveTradingTransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.live_trading_transaction, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException if the view was not inflated from a data-binding layout.
   */
  public static LiveTradingTransactionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
