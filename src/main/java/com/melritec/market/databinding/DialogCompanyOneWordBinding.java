/*
 * Abstract binding type for the dialog_company_one_word layout, obtained by inflating the layout
 * or by attaching to an existing view from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogCompanyOneWordBinding extends MarketDataBinding {
  protected DialogCompanyOneWordBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static DialogCompanyOneWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_company_one_word, root, attachToRoot);
  }

  /**
   * Expects a view inflated from dialog_company_one_word and returns the binding found or created
   * for it.
   */
  public static DialogCompanyOneWordBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
