/*
 * Abstract binding for R.layout.fragment_stock_detail_compare_analysis that adds no view fields
 * beyond its static factories.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentStockDetailCompareAnalysisBinding extends MarketDataBinding {
  protected FragmentStockDetailCompareAnalysisBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout, attaching only when attachToRoot is true; the binding is cast to this
   * type.
   */
  public static FragmentStockDetailCompareAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_detail_compare_analysis, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static FragmentStockDetailCompareAnalysisBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
