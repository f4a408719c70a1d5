/*
 * Typed binding for arbitrage_disclaimer. Both factories delegate to DataBindingUtil, inflating
 * the layout or binding an already inflated tree, and return this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ArbitrageDisclaimerBinding extends MarketDataBinding {
  /**
   * Field count is forwarded from the subclass, which uses 0.
   */
  protected ArbitrageDisclaimerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, the caller adds the returned view to a parent.
   */
  public static ArbitrageDisclaimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.arbitrage_disclaimer, root, attachToRoot);
  }

  /**
   * Reuses whatever binding is already tagged on view.
   */
  public static ArbitrageDisclaimerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
