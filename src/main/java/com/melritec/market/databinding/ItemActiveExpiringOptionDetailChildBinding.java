/*
 * Typed binding for the item_active_expiring_option_detail_child layout, built either by inflating
 * that layout or by binding an inflated root.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemActiveExpiringOptionDetailChildBinding extends MarketDataBinding {
  protected ItemActiveExpiringOptionDetailChildBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id passed here selects which Impl DataBindingUtil constructs.
   */
  public static ItemActiveExpiringOptionDetailChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_active_expiring_option_detail_child, root, attachToRoot);
  }

  /**
   * Fails at the cast if view is the root of a different binding layout.
   */
  public static ItemActiveExpiringOptionDetailChildBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
