/*
 * Typed entry point for a single layout resource. Both static factories delegate to
 * DataBindingUtil, which picks the concrete subclass by layout id and hands it back as this
 * abstract type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDialogItemGlobalChgColorBinding extends MarketDataBinding {
  protected MarketDialogItemGlobalChgColorBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * DataBindingUtil resolves the subclass from the layout id given here. A wrong id would return a
   * different binding class and fail with ClassCastException at this return.
   */
  public static MarketDialogItemGlobalChgColorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_dialog_item_global_chg_color, root, attachToRoot);
  }

  /**
   * Calling this repeatedly on one root view returns the binding stored in its tag rather than
   * building another.
   */
  public static MarketDialogItemGlobalChgColorBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
