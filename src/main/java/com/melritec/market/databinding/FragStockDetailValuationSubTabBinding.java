/*
 * Typed binding for the frag_stock_detail_valuation_sub_tab layout, obtained either by inflating
 * the layout or by binding an existing view that already holds it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragStockDetailValuationSubTabBinding extends MarketDataBinding {
  protected FragStockDetailValuationSubTabBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A null root yields a detached view with no parent layout params.
   */
  public static FragStockDetailValuationSubTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_stock_detail_valuation_sub_tab, root, attachToRoot);
  }

  public static FragStockDetailValuationSubTabBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
