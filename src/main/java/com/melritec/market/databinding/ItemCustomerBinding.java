/*
 * Binding for the item_customer layout; because it is abstract, instances come from inflate or
 * bind.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemCustomerBinding extends MarketDataBinding {
  /**
   * Forwards localFieldCount; the Impl passes 0.
   */
  protected ItemCustomerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemCustomerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_customer, root, attachToRoot);
  }

  /**
   * The root of any other binding layout fails the cast.
   */
  public static ItemCustomerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
