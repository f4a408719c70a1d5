/*
 * Binding for the item_stock_hold_fund layout. Its two static factories delegate to
 * DataBindingUtil, one inflating the layout and one binding an existing view, and it adds no
 * fields.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockHoldFundBinding extends MarketDataBinding {
  protected ItemStockHoldFundBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemStockHoldFundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_hold_fund, root, attachToRoot);
  }

  /**
   * Binds a view that came from item_stock_hold_fund; generic inference supplies the cast to this
   * type.
   */
  public static ItemStockHoldFundBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
