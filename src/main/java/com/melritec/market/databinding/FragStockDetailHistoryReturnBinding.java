/*
 * Typed binding for the frag_stock_detail_history_return layout, built either by inflating the
 * layout through DataBindingUtil or by binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragStockDetailHistoryReturnBinding extends MarketDataBinding {
  protected FragStockDetailHistoryReturnBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root serves only to size the new tree's layout params.
   */
  public static FragStockDetailHistoryReturnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_stock_detail_history_return, root, attachToRoot);
  }

  public static FragStockDetailHistoryReturnBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
