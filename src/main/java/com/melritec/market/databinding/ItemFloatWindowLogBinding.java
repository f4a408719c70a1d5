/*
 * Binding for the item_float_window_log row layout, created either by inflating that layout or by
 * wrapping a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemFloatWindowLogBinding extends MarketDataBinding {
  protected ItemFloatWindowLogBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root only lends layout params and the new view is not added to it.
   */
  public static ItemFloatWindowLogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_float_window_log, root, attachToRoot);
  }

  public static ItemFloatWindowLogBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
