/*
 * Provides typed access to the item_stock_financial_list_header layout. Both factories delegate to
 * DataBindingUtil, one inflating a new view and one binding an existing view, and the class adds
 * no members.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockFinancialListHeaderBinding extends MarketDataBinding {
  protected ItemStockFinancialListHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Root supplies layout parameters for the header, and the header is added to root only when
   * attachToRoot is true.
   */
  public static ItemStockFinancialListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_financial_list_header, root, attachToRoot);
  }

  public static ItemStockFinancialListHeaderBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
