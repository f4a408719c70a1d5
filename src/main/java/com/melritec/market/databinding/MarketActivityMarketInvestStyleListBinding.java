/*
 * Typed handle for market_activity_market_invest_style_list. Inflation and lookup are forwarded to
 * DataBindingUtil, and dirty-flag handling comes from MarketDataBinding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketActivityMarketInvestStyleListBinding extends MarketDataBinding {
  protected MarketActivityMarketInvestStyleListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is false, root contributes only layout params and the tree is not added to it.
   */
  public static MarketActivityMarketInvestStyleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_market_invest_style_list, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException if the view was not inflated from a binding layout.
   */
  public static MarketActivityMarketInvestStyleListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
