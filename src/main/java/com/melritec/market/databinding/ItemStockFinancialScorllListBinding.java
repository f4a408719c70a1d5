/*
 * Typed binding for the item_stock_financial_scorll_list layout, created by inflating that layout
 * or by binding a view that already exists. DataBindingUtil handles both, and the class declares
 * no fields.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockFinancialScorllListBinding extends MarketDataBinding {
  protected ItemStockFinancialScorllListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic DataBindingUtil.inflate result is narrowed to this type, and the parent view
   * supplies the layout parameters.
   */
  public static ItemStockFinancialScorllListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_financial_scorll_list, root, attachToRoot);
  }

  public static ItemStockFinancialScorllListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
