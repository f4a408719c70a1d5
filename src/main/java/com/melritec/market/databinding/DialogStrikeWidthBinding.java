/*
 * Typed binding for the dialog_strike_width layout; inflate creates it from the layout resource,
 * and bind attaches it to views built earlier.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogStrikeWidthBinding extends MarketDataBinding {
  protected DialogStrikeWidthBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static DialogStrikeWidthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_strike_width, root, attachToRoot);
  }

  /**
   * A view already carrying a binding yields that binding, and a view not inflated from a binding
   * layout makes DataBindingUtil.bind throw.
   */
  public static DialogStrikeWidthBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
