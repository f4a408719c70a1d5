/*
 * Typed access to the stock_grade_ratio_view layout, exposing no child views; callers either
 * inflate the layout through this class or attach a binding to a view inflated elsewhere.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockGradeRatioViewBinding extends MarketDataBinding {
  protected StockGradeRatioViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The returned binding is already built and tagged on its root view, whether or not it was
   * attached to root.
   */
  public static StockGradeRatioViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_grade_ratio_view, root, attachToRoot);
  }

  public static StockGradeRatioViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
