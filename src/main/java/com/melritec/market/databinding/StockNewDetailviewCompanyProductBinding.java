/*
 * Typed entry point to the stock_new_detailview_company_product layout, without view fields; the
 * binding comes from inflating that layout or from binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockNewDetailviewCompanyProductBinding extends MarketDataBinding {
  protected StockNewDetailviewCompanyProductBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflation runs the concrete constructor, so the binding is tagged and invalidated before it is
   * returned.
   */
  public static StockNewDetailviewCompanyProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_new_detailview_company_product, root, attachToRoot);
  }

  public static StockNewDetailviewCompanyProductBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
