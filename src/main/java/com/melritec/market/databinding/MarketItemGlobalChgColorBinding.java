/*
 * Binding type for R.layout.market_item_global_chg_color, created either by inflating a fresh view
 * tree or by binding one that exists.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemGlobalChgColorBinding extends MarketDataBinding {
  protected MarketItemGlobalChgColorBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  public static MarketItemGlobalChgColorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_global_chg_color, root, attachToRoot);
  }

  /**
   * The generic result is cast to this type, so a view from any other binding layout throws
   * ClassCastException.
   */
  public static MarketItemGlobalChgColorBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
