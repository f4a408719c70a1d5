/*
 * Typed handle for market_dialog_deep_data_indicator. Both static factories go through
 * DataBindingUtil, and the dirty-flag logic comes from MarketDataBinding for this layout without
 * variables.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDialogDeepDataIndicatorBinding extends MarketDataBinding {
  protected MarketDialogDeepDataIndicatorBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root gives only layout params and the inflated views stay
   * detached.
   */
  public static MarketDialogDeepDataIndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_dialog_deep_data_indicator, root, attachToRoot);
  }

  /**
   * DataBindingUtil throws IllegalArgumentException if the view was not inflated from a binding
   * layout.
   */
  public static MarketDialogDeepDataIndicatorBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
