/*
 * Gives the senior executive list fragment layout a typed binding, obtained either by inflating
 * the layout or by binding a view that is already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentStockDetailSeniorExecutiveListBinding extends MarketDataBinding {
  protected FragmentStockDetailSeniorExecutiveListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view stays detached.
   */
  public static FragmentStockDetailSeniorExecutiveListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_detail_senior_executive_list, root, attachToRoot);
  }

  public static FragmentStockDetailSeniorExecutiveListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
