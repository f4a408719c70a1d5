/*
 * Typed handle for the market_activity_deep_data layout. Creation is delegated to DataBindingUtil,
 * and MarketDataBinding supplies the dirty-flag logic.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketActivityDeepDataBinding extends MarketDataBinding {
  protected MarketActivityDeepDataBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root contributes layout params only and the views stay unattached.
   */
  public static MarketActivityDeepDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_deep_data, root, attachToRoot);
  }

  /**
   * DataBindingUtil rejects, with IllegalArgumentException, a view not inflated from a binding
   * layout.
   */
  public static MarketActivityDeepDataBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
