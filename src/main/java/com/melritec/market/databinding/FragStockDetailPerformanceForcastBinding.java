/*
 * Typed binding for the frag_stock_detail_performance_forcast layout, with one factory that
 * inflates the layout and one that binds a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragStockDetailPerformanceForcastBinding extends MarketDataBinding {
  protected FragStockDetailPerformanceForcastBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragStockDetailPerformanceForcastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_stock_detail_performance_forcast, root, attachToRoot);
  }

  /**
   * The view must be the root of a frag_stock_detail_performance_forcast tree.
   */
  public static FragStockDetailPerformanceForcastBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
