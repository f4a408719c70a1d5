/*
 * Typed binding for item_stock_invest_relation; both factories route through DataBindingUtil,
 * which constructs the matching concrete class.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockInvestRelationBinding extends MarketDataBinding {
  protected ItemStockInvestRelationBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters.
   */
  public static ItemStockInvestRelationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_invest_relation, root, attachToRoot);
  }

  /**
   * A view that already holds a binding gets that same instance back.
   */
  public static ItemStockInvestRelationBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
