/*
 * Typed binding for the dialog layout market_stock_entrance_dialog; inflate builds the dialog's
 * views and binding, and bind wraps dialog views that were already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockEntranceDialogBinding extends MarketDataBinding {
  protected MarketStockEntranceDialogBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketStockEntranceDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_entrance_dialog, root, attachToRoot);
  }

  /**
   * The view must be the root of this dialog layout; the binding comes back through an implicit
   * cast.
   */
  public static MarketStockEntranceDialogBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
