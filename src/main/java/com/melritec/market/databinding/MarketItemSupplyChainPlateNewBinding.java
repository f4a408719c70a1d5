/*
 * Typed binding for the market_item_supply_chain_plate_new layout; its two static factories
 * delegate creation to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemSupplyChainPlateNewBinding extends MarketDataBinding {
  protected MarketItemSupplyChainPlateNewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout and attaches it to root only if attachToRoot is true.
   */
  public static MarketItemSupplyChainPlateNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_supply_chain_plate_new, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout, without inflating again.
   */
  public static MarketItemSupplyChainPlateNewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
