/*
 * Binding type for the item_common_supply_chain layout; its two static factories hand back the
 * concrete binding chosen by layout id.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemCommonSupplyChainBinding extends MarketDataBinding {
  protected ItemCommonSupplyChainBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates and binds in one call, so no separate bind is needed.
   */
  public static ItemCommonSupplyChainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_common_supply_chain, root, attachToRoot);
  }

  public static ItemCommonSupplyChainBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
