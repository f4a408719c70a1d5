/*
 * Abstract binding type for the dialog_option_strategy_type layout, obtained either by inflating
 * that layout or by binding an existing view from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogOptionStrategyTypeBinding extends MarketDataBinding {
  protected DialogOptionStrategyTypeBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * root supplies layout params and becomes the parent of the new views only if attachToRoot is
   * true.
   */
  public static DialogOptionStrategyTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_option_strategy_type, root, attachToRoot);
  }

  public static DialogOptionStrategyTypeBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
