/*
 * Abstract binding type for the item_option_chain_type_select_vert layout, whose static factories
 * hand inflation or binding of an existing view to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemOptionChainTypeSelectVertBinding extends MarketDataBinding {
  protected ItemOptionChainTypeSelectVertBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false the caller must add the returned binding's root view to a parent
   * itself; root is used only for layout parameters.
   */
  public static ItemOptionChainTypeSelectVertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_option_chain_type_select_vert, root, attachToRoot);
  }

  public static ItemOptionChainTypeSelectVertBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
