/*
 * Binding for the item_market_module_sort_setting layout, created by inflating the layout or by
 * taking over a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemMarketModuleSortSettingBinding extends MarketDataBinding {
  protected ItemMarketModuleSortSettingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If the layout maps to a different binding type, the inferred cast to this class fails at the
   * call site.
   */
  public static ItemMarketModuleSortSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_market_module_sort_setting, root, attachToRoot);
  }

  public static ItemMarketModuleSortSettingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
