/*
 * Abstract binding for the item_option_chain_type_select_grid layout; instances come from inflate
 * for new views or bind for existing ones, both through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemOptionChainTypeSelectGridBinding extends MarketDataBinding {
  protected ItemOptionChainTypeSelectGridBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemOptionChainTypeSelectGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_option_chain_type_select_grid, root, attachToRoot);
  }

  /**
   * Expects the root view of this layout; the generic value returned by DataBindingUtil is cast to
   * this binding type at the return.
   */
  public static ItemOptionChainTypeSelectGridBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
