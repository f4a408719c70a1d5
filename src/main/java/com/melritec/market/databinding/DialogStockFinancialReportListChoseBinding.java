/*
 * Abstract binding type for the dialog_stock_financial_report_list_chose layout, obtained by
 * inflating that layout or by attaching to a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogStockFinancialReportListChoseBinding extends MarketDataBinding {
  protected DialogStockFinancialReportListChoseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static DialogStockFinancialReportListChoseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_stock_financial_report_list_chose, root, attachToRoot);
  }

  /**
   * Returns the binding already tagged on the view, or creates one if none exists.
   */
  public static DialogStockFinancialReportListChoseBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
