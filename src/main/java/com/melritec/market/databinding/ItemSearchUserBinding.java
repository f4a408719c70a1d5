/*
 * Supplies a typed binding for the item_search_user layout through two DataBindingUtil factories,
 * one that inflates the layout and one that binds to a view already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemSearchUserBinding extends MarketDataBinding {
  protected ItemSearchUserBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout resource is fixed here, so callers only choose the parent and whether to attach to
   * it.
   */
  public static ItemSearchUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_search_user, root, attachToRoot);
  }

  public static ItemSearchUserBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
