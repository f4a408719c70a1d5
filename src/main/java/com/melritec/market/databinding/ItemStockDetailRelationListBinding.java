/*
 * Provides typed access to the item_stock_detail_relation_list layout. DataBindingUtil either
 * inflates it or binds to an existing view, and this abstract type carries no view fields.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockDetailRelationListBinding extends MarketDataBinding {
  protected ItemStockDetailRelationListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemStockDetailRelationListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_detail_relation_list, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from item_stock_detail_relation_list; the return type drives the
   * generic cast.
   */
  public static ItemStockDetailRelationListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
