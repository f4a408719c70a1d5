/*
 * Abstract binding for the ac_router_jump layout without view fields; both factories hand off to
 * DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class AcRouterJumpBinding extends MarketDataBinding {
  protected AcRouterJumpBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the inflated view is added to root as well as returned.
   */
  public static AcRouterJumpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ac_router_jump, root, attachToRoot);
  }

  /**
   * Binds an existing view, which must come from this layout for the cast to hold.
   */
  public static AcRouterJumpBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
