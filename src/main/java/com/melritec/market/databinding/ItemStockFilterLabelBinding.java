/*
 * Typed binding for the item_stock_filter_label layout. The static inflate and bind methods
 * delegate to DataBindingUtil and return this abstract type, which declares no view fields.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockFilterLabelBinding extends MarketDataBinding {
  protected ItemStockFilterLabelBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the inflated label is added under root; otherwise root only supplies
   * layout parameters.
   */
  public static ItemStockFilterLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_filter_label, root, attachToRoot);
  }

  public static ItemStockFilterLabelBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
