/*
 * Typed handle for the market_activity_hk_etf layout. Factories delegate to DataBindingUtil, and
 * MarketDataBinding provides the dirty-flag behaviour.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketActivityHkEtfBinding extends MarketDataBinding {
  protected MarketActivityHkEtfBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is false, root only provides layout params and the views are not attached.
   */
  public static MarketActivityHkEtfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_hk_etf, root, attachToRoot);
  }

  /**
   * Non-binding views cause an IllegalArgumentException from DataBindingUtil.
   */
  public static MarketActivityHkEtfBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
