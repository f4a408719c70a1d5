/*
 * Gives typed access to the item_stock_hold_fund_detail layout. Callers inflate it into a new view
 * or bind an existing view through DataBindingUtil, and this abstract class carries no fields of
 * its own.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockHoldFundDetailBinding extends MarketDataBinding {
  protected ItemStockHoldFundDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Root shapes the layout parameters of the inflated detail view; when attachToRoot is false, the
   * caller must add the view itself.
   */
  public static ItemStockHoldFundDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_hold_fund_detail, root, attachToRoot);
  }

  public static ItemStockHoldFundDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
