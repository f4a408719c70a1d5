/*
 * Typed binding for the frag_stock_detail_grade_index layout; both factories delegate to
 * DataBindingUtil, one inflating the layout and one binding an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragStockDetailGradeIndexBinding extends MarketDataBinding {
  protected FragStockDetailGradeIndexBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A null root leaves the new view detached and without parent layout params.
   */
  public static FragStockDetailGradeIndexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_stock_detail_grade_index, root, attachToRoot);
  }

  public static FragStockDetailGradeIndexBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
