/*
 * Typed data binding for item_stock_stockholder; inflate and bind delegate to DataBindingUtil,
 * which builds the concrete class.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockStockholderBinding extends MarketDataBinding {
  protected ItemStockStockholderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root supplies only layout parameters.
   */
  public static ItemStockStockholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_stockholder, root, attachToRoot);
  }

  /**
   * Yields the binding already tagged on the view, if present.
   */
  public static ItemStockStockholderBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
