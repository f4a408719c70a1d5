/*
 * Typed binding for the dialog_stock_style_explain layout: inflate builds the views and binding
 * together, while bind wraps a view tree that was already inflated from that layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogStockStyleExplainBinding extends MarketDataBinding {
  protected DialogStockStyleExplainBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The parent may be null; when attachToRoot is false it only supplies layout params and the new
   * root is not added to it.
   */
  public static DialogStockStyleExplainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_stock_style_explain, root, attachToRoot);
  }

  public static DialogStockStyleExplainBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
