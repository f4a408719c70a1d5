/*
 * Abstract binding for the market_view_arbitrage_detail layout, with static factories that inflate
 * that layout or bind an existing view and return the result as this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewArbitrageDetailBinding extends MarketDataBinding {
  protected MarketViewArbitrageDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketViewArbitrageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_arbitrage_detail, root, attachToRoot);
  }

  /**
   * A view that already has a binding returns it unchanged; a view from any other binding layout
   * fails the cast to this type.
   */
  public static MarketViewArbitrageDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
