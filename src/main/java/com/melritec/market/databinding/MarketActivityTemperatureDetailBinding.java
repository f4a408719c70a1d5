/*
 * Typed handle for market_activity_temperature_detail. DataBindingUtil performs inflation and
 * binding, and MarketDataBinding holds the single dirty flag for this variable-free layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketActivityTemperatureDetailBinding extends MarketDataBinding {
  protected MarketActivityTemperatureDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is false, root provides only layout params and the tree is returned detached.
   */
  public static MarketActivityTemperatureDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_temperature_detail, root, attachToRoot);
  }

  /**
   * DataBindingUtil rejects, with IllegalArgumentException, a view not inflated from a binding
   * layout.
   */
  public static MarketActivityTemperatureDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
