/*
 * Abstract binding type for the dialog_option_expire_date layout, produced by inflating it or by
 * binding a view inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogOptionExpireDateBinding extends MarketDataBinding {
  protected DialogOptionExpireDateBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * DataBindingUtil's generic result is cast here, so the layout id must map to a subclass of this
   * type.
   */
  public static DialogOptionExpireDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_option_expire_date, root, attachToRoot);
  }

  public static DialogOptionExpireDateBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
