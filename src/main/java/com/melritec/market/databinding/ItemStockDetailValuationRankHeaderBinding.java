/*
 * Binding for the item_stock_detail_valuation_rank_header layout. Callers obtain it by inflating
 * that layout or by binding an existing view, and DataBindingUtil performs both; the class adds no
 * fields.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockDetailValuationRankHeaderBinding extends MarketDataBinding {
  protected ItemStockDetailValuationRankHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout resource is fixed here, so callers pass only the parent and the attach flag, and
   * the parent shapes the layout parameters.
   */
  public static ItemStockDetailValuationRankHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_detail_valuation_rank_header, root, attachToRoot);
  }

  public static ItemStockDetailValuationRankHeaderBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
