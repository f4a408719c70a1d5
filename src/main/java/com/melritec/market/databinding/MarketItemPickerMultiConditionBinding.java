/*
 * Typed binding for the market_item_picker_multi_condition layout, built through DataBindingUtil
 * by both static factories.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemPickerMultiConditionBinding extends MarketDataBinding {
  protected MarketItemPickerMultiConditionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates under root, which still supplies layout parameters when attachToRoot is false.
   */
  public static MarketItemPickerMultiConditionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_picker_multi_condition, root, attachToRoot);
  }

  /**
   * Wraps an already inflated view of this layout.
   */
  public static MarketItemPickerMultiConditionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
