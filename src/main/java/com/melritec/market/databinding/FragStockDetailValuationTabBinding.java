/*
 * Typed binding for the frag_stock_detail_valuation_tab layout; DataBindingUtil carries out both
 * factories, inflating the layout in one and binding an existing view in the other.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragStockDetailValuationTabBinding extends MarketDataBinding {
  protected FragStockDetailValuationTabBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragStockDetailValuationTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_stock_detail_valuation_tab, root, attachToRoot);
  }

  /**
   * Call it with the root view of a frag_stock_detail_valuation_tab tree.
   */
  public static FragStockDetailValuationTabBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
