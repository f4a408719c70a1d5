/*
 * Binding type for R.layout.market_header_ah_compare; callers get it either by inflating a new
 * view tree or by binding an existing one.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketHeaderAhCompareBinding extends MarketDataBinding {
  protected MarketHeaderAhCompareBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  public static MarketHeaderAhCompareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_header_ah_compare, root, attachToRoot);
  }

  /**
   * The generic result is cast to this type, so a view from another binding layout throws
   * ClassCastException.
   */
  public static MarketHeaderAhCompareBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
