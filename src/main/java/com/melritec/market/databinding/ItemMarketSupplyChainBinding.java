/*
 * Binding for the item_market_supply_chain layout, obtained through inflate for new views or
 * through bind for existing ones.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemMarketSupplyChainBinding extends MarketDataBinding {
  protected ItemMarketSupplyChainBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root only supplies layout params and adding the view is left to
   * the caller.
   */
  public static ItemMarketSupplyChainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_market_supply_chain, root, attachToRoot);
  }

  public static ItemMarketSupplyChainBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
