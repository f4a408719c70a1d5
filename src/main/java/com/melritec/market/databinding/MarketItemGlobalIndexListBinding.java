/*
 * Binding type for R.layout.market_item_global_index_list, created either by inflating a new view
 * tree or by binding an existing one.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemGlobalIndexListBinding extends MarketDataBinding {
  protected MarketItemGlobalIndexListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root contributes only layout parameters and does not receive the
   * view.
   */
  public static MarketItemGlobalIndexListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_global_index_list, root, attachToRoot);
  }

  /**
   * The generic result is cast to this type; a view from another binding layout throws
   * ClassCastException.
   */
  public static MarketItemGlobalIndexListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
