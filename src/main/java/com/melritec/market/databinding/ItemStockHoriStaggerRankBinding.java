/*
 * Gives typed data-binding access to the item_stock_hori_stagger_rank layout; both static
 * factories delegate to DataBindingUtil, which builds the concrete subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockHoriStaggerRankBinding extends MarketDataBinding {
  protected ItemStockHoriStaggerRankBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view stays detached.
   */
  public static ItemStockHoriStaggerRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_hori_stagger_rank, root, attachToRoot);
  }

  /**
   * Reuses a binding already tagged on the view, if one exists.
   */
  public static ItemStockHoriStaggerRankBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
