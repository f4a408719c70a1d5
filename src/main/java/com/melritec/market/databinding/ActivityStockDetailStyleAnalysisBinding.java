/*
 * Typed binding for activity_stock_detail_style_analysis. The factories delegate to
 * DataBindingUtil, inflating the layout fresh or binding an already inflated tree, and return this
 * type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityStockDetailStyleAnalysisBinding extends MarketDataBinding {
  /**
   * Gets its observable field count from the subclass, which is 0.
   */
  protected ActivityStockDetailStyleAnalysisBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true, the new view is added as a child of root, so root must not be null.
   */
  public static ActivityStockDetailStyleAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_stock_detail_style_analysis, root, attachToRoot);
  }

  /**
   * Repeated calls on the same view return the binding already stored there.
   */
  public static ActivityStockDetailStyleAnalysisBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
