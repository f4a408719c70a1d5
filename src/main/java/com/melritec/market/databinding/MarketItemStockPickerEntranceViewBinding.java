/*
 * Typed binding for the market_item_stock_picker_entrance_view layout; both static factories hand
 * creation to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemStockPickerEntranceViewBinding extends MarketDataBinding {
  protected MarketItemStockPickerEntranceViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates under root, which still supplies layout parameters when attachToRoot is false.
   */
  public static MarketItemStockPickerEntranceViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_stock_picker_entrance_view, root, attachToRoot);
  }

  /**
   * Binds an existing view from this layout rather than inflating a new one.
   */
  public static MarketItemStockPickerEntranceViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
