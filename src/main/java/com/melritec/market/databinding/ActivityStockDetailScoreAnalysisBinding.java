/*
 * Typed binding for activity_stock_detail_score_analysis. Callers either inflate the layout
 * through inflate or wrap an existing view with bind, both via DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityStockDetailScoreAnalysisBinding extends MarketDataBinding {
  /**
   * The field count is set by the subclass, which uses 0.
   */
  protected ActivityStockDetailScoreAnalysisBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root is used only for layout parameters, so the view remains
   * unattached.
   */
  public static ActivityStockDetailScoreAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_stock_detail_score_analysis, root, attachToRoot);
  }

  /**
   * Looks for an existing binding on view first and reuses it.
   */
  public static ActivityStockDetailScoreAnalysisBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
