/*
 * Typed binding for item_factor_tree_view, produced by inflating the layout or by binding a root
 * view that already has it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemFactorTreeViewBinding extends MarketDataBinding {
  protected ItemFactorTreeViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A null root returns the tree unattached.
   */
  public static ItemFactorTreeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_factor_tree_view, root, attachToRoot);
  }

  /**
   * view must be this layout's root.
   */
  public static ItemFactorTreeViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
