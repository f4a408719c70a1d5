/*
 * Typed data binding for item_stock_oneword_text; inflate and bind delegate to DataBindingUtil to
 * obtain the generated implementation.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockOnewordTextBinding extends MarketDataBinding {
  protected ItemStockOnewordTextBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The return type drives the generic inference, so the layout must map to this binding.
   */
  public static ItemStockOnewordTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_oneword_text, root, attachToRoot);
  }

  /**
   * Returns the binding the view is already tagged with, if any.
   */
  public static ItemStockOnewordTextBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
