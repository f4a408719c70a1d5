/*
 * Typed binding for the frag_stock_discovery layout, created either by inflating the layout or by
 * binding a view inflated from it before.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragStockDiscoveryBinding extends MarketDataBinding {
  protected FragStockDiscoveryBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root gives layout params but the tree stays detached.
   */
  public static FragStockDiscoveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_stock_discovery, root, attachToRoot);
  }

  public static FragStockDiscoveryBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
