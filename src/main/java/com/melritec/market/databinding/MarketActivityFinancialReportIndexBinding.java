/*
 * Typed handle for market_activity_financial_report_index. DataBindingUtil performs both inflation
 * and binding, while MarketDataBinding keeps the single dirty flag for this variable-free layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketActivityFinancialReportIndexBinding extends MarketDataBinding {
  protected MarketActivityFinancialReportIndexBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is false, root supplies only layout params and nothing is added to it.
   */
  public static MarketActivityFinancialReportIndexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_financial_report_index, root, attachToRoot);
  }

  /**
   * A view not inflated from a binding layout makes DataBindingUtil throw
   * IllegalArgumentException.
   */
  public static MarketActivityFinancialReportIndexBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
