/*
 * Binding for the item_common_supply_view_fragment layout, reached through its static factories
 * since the class itself is abstract.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemCommonSupplyViewFragmentBinding extends MarketDataBinding {
  protected ItemCommonSupplyViewFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false the returned root still needs adding to a parent.
   */
  public static ItemCommonSupplyViewFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_common_supply_view_fragment, root, attachToRoot);
  }

  /**
   * Gives back the binding tagged on view, creating one if absent.
   */
  public static ItemCommonSupplyViewFragmentBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
