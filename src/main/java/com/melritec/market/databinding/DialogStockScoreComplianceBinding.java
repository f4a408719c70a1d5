/*
 * Abstract binding type for the dialog_stock_score_compliance layout, with factory methods to
 * inflate it or to bind a view inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogStockScoreComplianceBinding extends MarketDataBinding {
  protected DialogStockScoreComplianceBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static DialogStockScoreComplianceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_stock_score_compliance, root, attachToRoot);
  }

  /**
   * Hands back the binding already attached to the view, otherwise creates a new one.
   */
  public static DialogStockScoreComplianceBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
