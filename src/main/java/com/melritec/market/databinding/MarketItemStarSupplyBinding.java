/*
 * Typed binding for the market_item_star_supply layout, whose static factories hand creation to
 * DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemStarSupplyBinding extends MarketDataBinding {
  protected MarketItemStarSupplyBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true; root still supplies layout
   * parameters otherwise.
   */
  public static MarketItemStarSupplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_star_supply, root, attachToRoot);
  }

  /**
   * Binds an existing view from this layout.
   */
  public static MarketItemStarSupplyBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
