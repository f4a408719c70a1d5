/*
 * Typed binding for the market_item_picker_multi_and_income layout; its static factories delegate
 * creation to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemPickerMultiAndIncomeBinding extends MarketDataBinding {
  protected MarketItemPickerMultiAndIncomeBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout and attaches it to root only if attachToRoot is true.
   */
  public static MarketItemPickerMultiAndIncomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_picker_multi_and_income, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout, without inflating again.
   */
  public static MarketItemPickerMultiAndIncomeBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
