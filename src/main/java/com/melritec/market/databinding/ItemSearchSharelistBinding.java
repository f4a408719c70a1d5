/*
 * Gives typed access to views inflated from item_search_sharelist: both static factories go
 * through DataBindingUtil and return this abstract type, and this class declares no view fields or
 * variables of its own.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemSearchSharelistBinding extends MarketDataBinding {
  protected ItemSearchSharelistBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The parent supplies layout parameters; when attachToRoot is true the inflated view is also
   * added to it.
   */
  public static ItemSearchSharelistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_search_sharelist, root, attachToRoot);
  }

  public static ItemSearchSharelistBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
