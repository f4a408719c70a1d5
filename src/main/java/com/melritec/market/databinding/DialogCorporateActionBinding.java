/*
 * Abstract binding type for the dialog_corporate_action layout, with static entry points that
 * inflate the layout or bind an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogCorporateActionBinding extends MarketDataBinding {
  protected DialogCorporateActionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * root supplies layout params to the inflated views and, only when attachToRoot is true, becomes
   * their parent.
   */
  public static DialogCorporateActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_corporate_action, root, attachToRoot);
  }

  public static DialogCorporateActionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
