/*
 * Typed binding for the dialog_supply_filter layout; callers obtain it through inflate for new
 * views or through bind for an existing tree.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogSupplyFilterBinding extends MarketDataBinding {
  protected DialogSupplyFilterBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the inflated views join root at once; with false, root only supplies
   * layout params.
   */
  public static DialogSupplyFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_supply_filter, root, attachToRoot);
  }

  public static DialogSupplyFilterBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
