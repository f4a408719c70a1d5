/*
 * Abstract binding type for the dialog_stock_history_return_tips layout, reached by inflating it
 * or by binding an existing view from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogStockHistoryReturnTipsBinding extends MarketDataBinding {
  protected DialogStockHistoryReturnTipsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * root supplies layout params and becomes the parent of the inflated views only if attachToRoot
   * is true.
   */
  public static DialogStockHistoryReturnTipsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_stock_history_return_tips, root, attachToRoot);
  }

  public static DialogStockHistoryReturnTipsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
