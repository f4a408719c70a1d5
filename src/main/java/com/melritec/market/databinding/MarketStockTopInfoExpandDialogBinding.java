/*
 * Abstract binding for the market_stock_top_info_expand_dialog layout; its two static factories
 * return whatever binding class the data binding library maps to that layout, typed as this class.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockTopInfoExpandDialogBinding extends MarketDataBinding {
  protected MarketStockTopInfoExpandDialogBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketStockTopInfoExpandDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_top_info_expand_dialog, root, attachToRoot);
  }

  /**
   * Reuses the binding already tagged on the view, or creates one; a view inflated from another
   * layout fails the cast to this type.
   */
  public static MarketStockTopInfoExpandDialogBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
