/*
 * Gives the financial report list fragment layout a typed binding, created by inflating the layout
 * or by binding an already inflated view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentStockFinancialReportListBinding extends MarketDataBinding {
  protected FragmentStockFinancialReportListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * root may be null when attachToRoot is false; it then provides no layout parameters.
   */
  public static FragmentStockFinancialReportListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_financial_report_list, root, attachToRoot);
  }

  public static FragmentStockFinancialReportListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
