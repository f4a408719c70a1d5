/*
 * Typed binding for the frag_stock_detail_grade layout, obtained by inflating it or by binding a
 * view that was inflated from it earlier.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragStockDetailGradeBinding extends MarketDataBinding {
  protected FragStockDetailGradeBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragStockDetailGradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_stock_detail_grade, root, attachToRoot);
  }

  /**
   * Use on the root view of a frag_stock_detail_grade tree.
   */
  public static FragStockDetailGradeBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
