/*
 * Binding type for R.layout.market_header_intradeday_finance, reached only through the two static
 * factories, which both delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketHeaderIntradedayFinanceBinding extends MarketDataBinding {
  protected MarketHeaderIntradedayFinanceBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root just lends layout
   * parameters.
   */
  public static MarketHeaderIntradedayFinanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_header_intradeday_finance, root, attachToRoot);
  }

  /**
   * The inferred generic result is cast to this class; a view inflated from another binding layout
   * throws ClassCastException.
   */
  public static MarketHeaderIntradedayFinanceBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
