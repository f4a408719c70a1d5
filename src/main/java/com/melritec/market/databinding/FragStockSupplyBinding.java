/*
 * Typed binding for the frag_stock_supply layout, created by DataBindingUtil either by inflating
 * that layout or by binding a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragStockSupplyBinding extends MarketDataBinding {
  protected FragStockSupplyBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A null root leaves the new tree unattached.
   */
  public static FragStockSupplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_stock_supply, root, attachToRoot);
  }

  public static FragStockSupplyBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
