/*
 * Abstract binding for market_view_stock_grade_new; its subclass takes several roots, and the
 * factories below obtain instances from DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewStockGradeNewBinding extends MarketDataBinding {
  protected MarketViewStockGradeNewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic result is narrowed to this type, so a layout bound to another class would throw
   * ClassCastException here.
   */
  public static MarketViewStockGradeNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_stock_grade_new, root, attachToRoot);
  }

  public static MarketViewStockGradeNewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
