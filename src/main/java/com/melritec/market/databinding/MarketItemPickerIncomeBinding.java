/*
 * Typed binding for the market_item_picker_income layout; both factories return the binding
 * DataBindingUtil creates.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemPickerIncomeBinding extends MarketDataBinding {
  protected MarketItemPickerIncomeBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates under root, which still supplies layout parameters when attachToRoot is false.
   */
  public static MarketItemPickerIncomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_picker_income, root, attachToRoot);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static MarketItemPickerIncomeBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
