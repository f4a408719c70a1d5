/*
 * Typed binding for item_stock_description. DataBindingUtil either inflates that layout or binds
 * to an existing view from it, and this abstract class declares no fields of its own.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockDescriptionBinding extends MarketDataBinding {
  protected ItemStockDescriptionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemStockDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_description, root, attachToRoot);
  }

  /**
   * Takes a view already inflated from item_stock_description; the narrowing to this type comes
   * from inference.
   */
  public static ItemStockDescriptionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
