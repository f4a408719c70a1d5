/*
 * Abstract binding for the stock_detail_grade_view layout, whose static factories delegate to
 * DataBindingUtil with that layout id.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockDetailGradeViewBinding extends MarketDataBinding {
  protected StockDetailGradeViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout into root, attaching it only when attachToRoot is true; the binding type
   * is inferred from the return type.
   */
  public static StockDetailGradeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_detail_grade_view, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static StockDetailGradeViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
