/*
 * Provides a typed binding for the item_simple_grid layout. The static inflate and bind methods
 * hand their work to DataBindingUtil and return this abstract type without adding any fields.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemSimpleGridBinding extends MarketDataBinding {
  protected ItemSimpleGridBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemSimpleGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_simple_grid, root, attachToRoot);
  }

  /**
   * Binds a view that was inflated from item_simple_grid; the return type drives the generic cast.
   */
  public static ItemSimpleGridBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
