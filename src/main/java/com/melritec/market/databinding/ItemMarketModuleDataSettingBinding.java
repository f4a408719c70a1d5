/*
 * Binding for the item_market_module_data_setting layout, made through inflate for a new view or
 * through bind for an existing one.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemMarketModuleDataSettingBinding extends MarketDataBinding {
  protected ItemMarketModuleDataSettingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemMarketModuleDataSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_market_module_data_setting, root, attachToRoot);
  }

  /**
   * Returns the binding already tied to this view if one exists; otherwise one is built for this
   * layout's root.
   */
  public static ItemMarketModuleDataSettingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
