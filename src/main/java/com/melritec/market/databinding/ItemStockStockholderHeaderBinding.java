/*
 * Typed binding for item_stock_stockholder_header; the two static factories hand off to
 * DataBindingUtil, which creates the generated subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockStockholderHeaderBinding extends MarketDataBinding {
  protected ItemStockStockholderHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The result type is inferred from the return type, so the layout must generate this binding.
   */
  public static ItemStockStockholderHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_stockholder_header, root, attachToRoot);
  }

  /**
   * Returns the view's existing binding instead of creating another.
   */
  public static ItemStockStockholderHeaderBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
