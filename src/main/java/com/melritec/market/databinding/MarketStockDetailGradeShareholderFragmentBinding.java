/*
 * Typed binding for the fragment layout market_stock_detail_grade_shareholder_fragment; inflate
 * builds its views and binding, and bind wraps a view that was already inflated from this layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockDetailGradeShareholderFragmentBinding extends MarketDataBinding {
  protected MarketStockDetailGradeShareholderFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true, the inflated views are added to root; otherwise root is used only
   * for layout parameters.
   */
  public static MarketStockDetailGradeShareholderFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_grade_shareholder_fragment, root, attachToRoot);
  }

  public static MarketStockDetailGradeShareholderFragmentBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
