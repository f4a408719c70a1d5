/*
 * Abstract binding type for the dialog_indicator_sort_type layout, with factory methods that
 * inflate the layout or wrap an already inflated view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogIndicatorSortTypeBinding extends MarketDataBinding {
  protected DialogIndicatorSortTypeBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * DataBindingUtil's generic result is cast to this type, which holds while the layout id maps to
   * a subclass of it.
   */
  public static DialogIndicatorSortTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_indicator_sort_type, root, attachToRoot);
  }

  public static DialogIndicatorSortTypeBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
