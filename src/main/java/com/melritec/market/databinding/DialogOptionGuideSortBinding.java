/*
 * Abstract binding type for the dialog_option_guide_sort layout, reached by inflating the layout
 * or by binding a view that already holds it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogOptionGuideSortBinding extends MarketDataBinding {
  protected DialogOptionGuideSortBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id chooses the binding DataBindingUtil builds, and the generic return casts it to
   * this type.
   */
  public static DialogOptionGuideSortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_option_guide_sort, root, attachToRoot);
  }

  public static DialogOptionGuideSortBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
