/*
 * Abstract binding type for one layout resource. inflate produces both the views and the binding,
 * while bind recovers or creates a binding for an existing tree of the same layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDialogStockFilterArgCheckboxBinding extends MarketDataBinding {
  protected MarketDialogStockFilterArgCheckboxBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the new tree to root. False leaves it detached, using root, which may
   * be null, only for layout params.
   */
  public static MarketDialogStockFilterArgCheckboxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_dialog_stock_filter_arg_checkbox, root, attachToRoot);
  }

  /**
   * The view must stem from this layout, because a view of another layout yields a different
   * binding class and a ClassCastException.
   */
  public static MarketDialogStockFilterArgCheckboxBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
