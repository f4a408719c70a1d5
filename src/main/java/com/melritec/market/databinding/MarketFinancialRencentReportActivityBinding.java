/*
 * Typed handle on a single layout through two static factories. inflate builds a new tree with its
 * binding, and bind wraps a tree already built from this layout, both via DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFinancialRencentReportActivityBinding extends MarketDataBinding {
  protected MarketFinancialRencentReportActivityBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * DataBindingUtil maps this layout id to its concrete subclass. attachToRoot false returns the
   * tree detached from root.
   */
  public static MarketFinancialRencentReportActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_financial_rencent_report_activity, root, attachToRoot);
  }

  /**
   * A view already bound returns its stored binding. A view with no binding tag throws
   * IllegalArgumentException.
   */
  public static MarketFinancialRencentReportActivityBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
