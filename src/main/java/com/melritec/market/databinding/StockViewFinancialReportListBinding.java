/*
 * Typed entry to the stock_view_financial_report_list layout: inflate produces a new tree from the
 * resource, and bind wraps a view inflated from it earlier.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockViewFinancialReportListBinding extends MarketDataBinding {
  protected StockViewFinancialReportListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static StockViewFinancialReportListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root during inflation and is not
    // returned detached.
    return DataBindingUtil.inflate(inflater, R.layout.stock_view_financial_report_list, root, attachToRoot);
  }

  public static StockViewFinancialReportListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
