/*
 * Abstract binding type for the dialog_option_guide_filter layout, with static methods to inflate
 * it or to bind an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogOptionGuideFilterBinding extends MarketDataBinding {
  protected DialogOptionGuideFilterBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static DialogOptionGuideFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_option_guide_filter, root, attachToRoot);
  }

  /**
   * Returns the binding already tagged on the view, creating one when none is found.
   */
  public static DialogOptionGuideFilterBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
