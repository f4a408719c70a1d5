/*
 * Typed entry point to the stock_hold_fund layout with no view fields; it is used either to
 * inflate the layout or to obtain a binding for an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockHoldFundBinding extends MarketDataBinding {
  protected StockHoldFundBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static StockHoldFundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_hold_fund, root, attachToRoot);
  }

  /**
   * Only a view inflated from a data-binding layout can be bound here; any other view makes the
   * call throw.
   */
  public static StockHoldFundBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
