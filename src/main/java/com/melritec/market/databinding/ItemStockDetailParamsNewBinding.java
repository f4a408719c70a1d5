/*
 * Typed binding for the item_stock_detail_params_new layout. Its static factories delegate to
 * DataBindingUtil, one inflating the layout and one binding an existing view, and the class adds
 * no fields.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockDetailParamsNewBinding extends MarketDataBinding {
  protected ItemStockDetailParamsNewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Root supplies layout parameters, and with attachToRoot true the inflated view is also added to
   * root.
   */
  public static ItemStockDetailParamsNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_detail_params_new, root, attachToRoot);
  }

  public static ItemStockDetailParamsNewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
