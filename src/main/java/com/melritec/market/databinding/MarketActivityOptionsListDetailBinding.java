/*
 * Typed handle for market_activity_options_list_detail. Its factories forward to DataBindingUtil,
 * and the pending-binding flag is managed by MarketDataBinding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketActivityOptionsListDetailBinding extends MarketDataBinding {
  protected MarketActivityOptionsListDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only lends layout params and the inflated views stay detached.
   */
  public static MarketActivityOptionsListDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_options_list_detail, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException for any view not produced from a binding layout.
   */
  public static MarketActivityOptionsListDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
