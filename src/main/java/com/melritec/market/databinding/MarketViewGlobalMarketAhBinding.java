/*
 * Abstract binding for the market_view_global_market_ah layout, with static inflate and bind
 * factories that return the binding the library maps to that layout, cast to this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewGlobalMarketAhBinding extends MarketDataBinding {
  protected MarketViewGlobalMarketAhBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the new view joins root; with false it stays detached.
   */
  public static MarketViewGlobalMarketAhBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_global_market_ah, root, attachToRoot);
  }

  public static MarketViewGlobalMarketAhBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
