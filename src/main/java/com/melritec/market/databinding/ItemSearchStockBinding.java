/*
 * Wraps the item_search_stock layout in a typed binding, created either by inflating that layout
 * or by binding to an existing view, with DataBindingUtil doing both jobs.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemSearchStockBinding extends MarketDataBinding {
  protected ItemSearchStockBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic result of DataBindingUtil.inflate is narrowed to this type through the declared
   * return type.
   */
  public static ItemSearchStockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_search_stock, root, attachToRoot);
  }

  public static ItemSearchStockBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
