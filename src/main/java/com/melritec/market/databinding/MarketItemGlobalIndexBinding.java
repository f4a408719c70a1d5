/*
 * Binding type for R.layout.market_item_global_index; both static factories delegate to
 * DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemGlobalIndexBinding extends MarketDataBinding {
  protected MarketItemGlobalIndexBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is false, root only lends layout parameters and the view is not added.
   */
  public static MarketItemGlobalIndexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_global_index, root, attachToRoot);
  }

  /**
   * The result is cast to this class, so a view from a different binding layout throws
   * ClassCastException.
   */
  public static MarketItemGlobalIndexBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
