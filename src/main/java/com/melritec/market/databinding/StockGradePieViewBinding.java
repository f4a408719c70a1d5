/*
 * Typed access to the stock_grade_pie_view layout, either by inflating it fresh or by wrapping an
 * already inflated view; no child views are exposed as fields.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockGradePieViewBinding extends MarketDataBinding {
  protected StockGradePieViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static StockGradePieViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_grade_pie_view, root, attachToRoot);
  }

  /**
   * A view that already carries a binding gets that binding back; a view not inflated from a
   * binding layout makes the call throw.
   */
  public static StockGradePieViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
