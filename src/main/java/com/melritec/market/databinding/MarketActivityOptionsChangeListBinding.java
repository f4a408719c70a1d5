/*
 * Typed handle for market_activity_options_change_list. DataBindingUtil does the inflating and
 * binding, and dirty tracking comes from MarketDataBinding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketActivityOptionsChangeListBinding extends MarketDataBinding {
  protected MarketActivityOptionsChangeListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is false, root is consulted only for layout params and the tree is returned
   * unattached.
   */
  public static MarketActivityOptionsChangeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_options_change_list, root, attachToRoot);
  }

  /**
   * A view not inflated from a binding layout makes DataBindingUtil throw
   * IllegalArgumentException.
   */
  public static MarketActivityOptionsChangeListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
