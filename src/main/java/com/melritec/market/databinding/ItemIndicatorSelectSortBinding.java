/*
 * Binding for the item_indicator_select_sort layout, reached through inflate for a fresh view or
 * bind for one already built.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemIndicatorSelectSortBinding extends MarketDataBinding {
  protected ItemIndicatorSelectSortBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemIndicatorSelectSortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_indicator_select_sort, root, attachToRoot);
  }

  /**
   * Returns the binding already attached to the view when there is one; otherwise it builds one
   * from the view's layout tag.
   */
  public static ItemIndicatorSelectSortBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
