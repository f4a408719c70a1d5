/*
 * Typed binding for item_stock_senior; both static factories pass the work to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockSeniorBinding extends MarketDataBinding {
  protected ItemStockSeniorBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id determines which generated binding is returned, and that binding is cast to this
   * type.
   */
  public static ItemStockSeniorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_senior, root, attachToRoot);
  }

  /**
   * Returns the existing binding when the view already has one.
   */
  public static ItemStockSeniorBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
