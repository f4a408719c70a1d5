/*
 * Abstract binding type for the dialog_option_chain_side layout, with factory methods that inflate
 * the layout or wrap an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogOptionChainSideBinding extends MarketDataBinding {
  protected DialogOptionChainSideBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static DialogOptionChainSideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_option_chain_side, root, attachToRoot);
  }

  /**
   * Hands back a binding already attached to the view if there is one, otherwise builds a new one.
   */
  public static DialogOptionChainSideBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
