/*
 * Gives typed access to the item_stock_detail_valuation_rank layout through two static factories.
 * Both delegate to DataBindingUtil, to inflate a new view or to bind an existing one, and declare
 * no fields.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockDetailValuationRankBinding extends MarketDataBinding {
  protected ItemStockDetailValuationRankBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemStockDetailValuationRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_detail_valuation_rank, root, attachToRoot);
  }

  /**
   * Works on a view from item_stock_detail_valuation_rank; the cast to this type comes from
   * generic inference.
   */
  public static ItemStockDetailValuationRankBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
