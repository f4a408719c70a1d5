/*
 * Typed binding for the market_item_picker_multi_condition_group layout; both static factories
 * delegate to DataBindingUtil and return its concrete binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemPickerMultiConditionGroupBinding extends MarketDataBinding {
  protected MarketItemPickerMultiConditionGroupBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout and attaches it to root only when attachToRoot is true.
   */
  public static MarketItemPickerMultiConditionGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_picker_multi_condition_group, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static MarketItemPickerMultiConditionGroupBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
