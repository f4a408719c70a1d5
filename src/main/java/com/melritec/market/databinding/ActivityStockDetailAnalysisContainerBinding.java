/*
 * Typed binding for activity_stock_detail_analysis_container. Both static factories run through
 * DataBindingUtil: one inflates the layout, the other binds a view tree that is already inflated,
 * and each returns this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityStockDetailAnalysisContainerBinding extends MarketDataBinding {
  /**
   * Passes the subclass's observable field count through; it is 0 in the Impl.
   */
  protected ActivityStockDetailAnalysisContainerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, the caller is responsible for adding the returned root to a parent.
   */
  public static ActivityStockDetailAnalysisContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_stock_detail_analysis_container, root, attachToRoot);
  }

  /**
   * A view that already holds a binding gets that binding back.
   */
  public static ActivityStockDetailAnalysisContainerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
