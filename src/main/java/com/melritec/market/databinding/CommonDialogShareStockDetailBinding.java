/*
 * Typed binding for common_dialog_share_stock_detail. Both factories delegate to DataBindingUtil,
 * inflating the layout or binding an existing tree, and return this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class CommonDialogShareStockDetailBinding extends MarketDataBinding {
  /**
   * The subclass passes the observable field count, which is 0.
   */
  protected CommonDialogShareStockDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true, the dialog layout is inflated directly into root.
   */
  public static CommonDialogShareStockDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_dialog_share_stock_detail, root, attachToRoot);
  }

  /**
   * For an already inflated view of this layout; an existing binding is returned instead of a new
   * one.
   */
  public static CommonDialogShareStockDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
