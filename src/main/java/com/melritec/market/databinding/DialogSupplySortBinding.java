/*
 * Typed binding for the dialog_supply_sort layout, created by inflate from the resource or by bind
 * from a view tree already on screen.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogSupplySortBinding extends MarketDataBinding {
  protected DialogSupplySortBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static DialogSupplySortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_supply_sort, root, attachToRoot);
  }

  /**
   * Returns the existing binding if the view already has one, and throws if the view was not
   * inflated from a binding layout.
   */
  public static DialogSupplySortBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
