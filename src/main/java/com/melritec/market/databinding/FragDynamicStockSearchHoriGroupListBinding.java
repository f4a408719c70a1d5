/*
 * Typed binding for the frag_dynamic_stock_search_hori_group_list layout, produced by inflate from
 * the layout resource or by bind from an existing view tree.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragDynamicStockSearchHoriGroupListBinding extends MarketDataBinding {
  protected FragDynamicStockSearchHoriGroupListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragDynamicStockSearchHoriGroupListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_dynamic_stock_search_hori_group_list, root, attachToRoot);
  }

  /**
   * If the view was already bound, its existing binding comes back; a view not inflated from a
   * binding layout causes an exception.
   */
  public static FragDynamicStockSearchHoriGroupListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
