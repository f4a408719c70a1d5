/*
 * Typed handle for the layout_stock_list_item layout. Both static factories delegate to
 * DataBindingUtil, and dirty-flag handling comes from MarketDataBinding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class LayoutStockListItemBinding extends MarketDataBinding {
  protected LayoutStockListItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the inflated tree stays
   * detached.
   */
  public static LayoutStockListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_stock_list_item, root, attachToRoot);
  }

  /**
   * DataBindingUtil throws IllegalArgumentException for a view that was not inflated from a
   * binding layout.
   */
  public static LayoutStockListItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
