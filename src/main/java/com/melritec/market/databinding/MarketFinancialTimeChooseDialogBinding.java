/*
 * Typed entry point for the time choose dialog layout: inflate builds fresh views plus binding,
 * bind wraps views that already exist.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFinancialTimeChooseDialogBinding extends MarketDataBinding {
  protected MarketFinancialTimeChooseDialogBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFinancialTimeChooseDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return DataBindingUtil.inflate(inflater, R.layout.market_financial_time_choose_dialog, root, attachToRoot);
  }

  public static MarketFinancialTimeChooseDialogBinding bind(View view) {
    // The view must be the root of this layout; an existing tagged binding is returned instead of
    // a new one.
    return DataBindingUtil.bind(view);
  }
}
