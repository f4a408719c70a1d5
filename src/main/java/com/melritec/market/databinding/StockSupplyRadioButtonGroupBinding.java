/*
 * Typed entry to the stock_supply_radio_button_group layout: inflate builds a fresh tree from that
 * resource, and bind wraps a root view that already exists.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockSupplyRadioButtonGroupBinding extends MarketDataBinding {
  protected StockSupplyRadioButtonGroupBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static StockSupplyRadioButtonGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the generated class from the layout id, so the result comes back as
    // this type with no explicit cast.
    return DataBindingUtil.inflate(inflater, R.layout.stock_supply_radio_button_group, root, attachToRoot);
  }

  public static StockSupplyRadioButtonGroupBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
