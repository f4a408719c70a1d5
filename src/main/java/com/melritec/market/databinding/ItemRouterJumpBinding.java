/*
 * Abstract binding type for the item_router_jump layout; callers never construct it directly but
 * get the concrete subclass from inflate or bind.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemRouterJumpBinding extends MarketDataBinding {
  protected ItemRouterJumpBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false the returned root view has no parent yet; root only provides the
   * layout parameters used during inflation.
   */
  public static ItemRouterJumpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_router_jump, root, attachToRoot);
  }

  public static ItemRouterJumpBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
