/*
 * Typed binding for the market_item_picker_condition_text layout, created only through
 * DataBindingUtil by its two static factories.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemPickerConditionTextBinding extends MarketDataBinding {
  protected MarketItemPickerConditionTextBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout and attaches it to root only when attachToRoot is true.
   */
  public static MarketItemPickerConditionTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_picker_condition_text, root, attachToRoot);
  }

  /**
   * Binds an existing view from this layout rather than inflating a new one.
   */
  public static MarketItemPickerConditionTextBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
