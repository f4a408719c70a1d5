/*
 * Typed access to the stock_new_detailview_company_one_word layout, which exposes no child views;
 * a binding is made by inflating the layout or by binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockNewDetailviewCompanyOneWordBinding extends MarketDataBinding {
  protected StockNewDetailviewCompanyOneWordBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static StockNewDetailviewCompanyOneWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_new_detailview_company_one_word, root, attachToRoot);
  }

  /**
   * A view that already has a binding returns it; a view from a non-binding layout makes the call
   * throw.
   */
  public static StockNewDetailviewCompanyOneWordBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
