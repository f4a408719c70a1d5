/*
 * Typed binding for the frag_stock_drawer_test layout, offering inflation of a new tree or binding
 * of an existing view through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragStockDrawerTestBinding extends MarketDataBinding {
  protected FragStockDrawerTestBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragStockDrawerTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_stock_drawer_test, root, attachToRoot);
  }

  /**
   * The view must be the root of a frag_stock_drawer_test tree.
   */
  public static FragStockDrawerTestBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
