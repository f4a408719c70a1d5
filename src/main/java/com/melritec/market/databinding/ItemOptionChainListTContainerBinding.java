/*
 * Abstract binding type for the item_option_chain_list_t_container layout; both static factories
 * delegate to DataBindingUtil, which supplies the concrete subclass instance.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemOptionChainListTContainerBinding extends MarketDataBinding {
  protected ItemOptionChainListTContainerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflation and binding happen in one call; attachToRoot decides whether the new view is added
   * to root or root only provides layout parameters.
   */
  public static ItemOptionChainListTContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_option_chain_list_t_container, root, attachToRoot);
  }

  public static ItemOptionChainListTContainerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
