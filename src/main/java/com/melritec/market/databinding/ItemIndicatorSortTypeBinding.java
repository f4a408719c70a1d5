/*
 * Binding for the item_indicator_sort_type layout, created by inflating the layout or by wrapping
 * a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemIndicatorSortTypeBinding extends MarketDataBinding {
  protected ItemIndicatorSortTypeBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Passing attachToRoot true adds the inflated view to root; false leaves adding it to the
   * caller, such as a list adapter.
   */
  public static ItemIndicatorSortTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_indicator_sort_type, root, attachToRoot);
  }

  public static ItemIndicatorSortTypeBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
