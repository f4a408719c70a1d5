/*
 * Abstract binding for market_view_stock_grade_chart, whose concrete form takes several roots;
 * inflate and bind return instances produced by DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewStockGradeChartBinding extends MarketDataBinding {
  protected MarketViewStockGradeChartBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketViewStockGradeChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_stock_grade_chart, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException when the view does not carry a binding layout tag, and reuses
   * an existing binding otherwise.
   */
  public static MarketViewStockGradeChartBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
