/*
 * Abstract binding type for the dialog_industry_currency layout, with static methods to inflate it
 * or to attach to an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogIndustryCurrencyBinding extends MarketDataBinding {
  protected DialogIndustryCurrencyBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static DialogIndustryCurrencyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_industry_currency, root, attachToRoot);
  }

  /**
   * Returns the binding already tagged on the view, or creates one if none exists.
   */
  public static DialogIndustryCurrencyBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
