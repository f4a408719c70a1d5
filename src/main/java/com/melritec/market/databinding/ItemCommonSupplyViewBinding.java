/*
 * Typed binding for item_common_supply_view, obtained by inflating the layout or by binding a root
 * view that already holds it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemCommonSupplyViewBinding extends MarketDataBinding {
  /**
   * Forwards localFieldCount untouched to MarketDataBinding.
   */
  protected ItemCommonSupplyViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemCommonSupplyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_common_supply_view, root, attachToRoot);
  }

  /**
   * view must be the root of this layout.
   */
  public static ItemCommonSupplyViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
