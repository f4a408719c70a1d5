/*
 * Abstract binding for the activity_global_purchase layout without view fields; its static
 * factories hand off to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityGlobalPurchaseBinding extends MarketDataBinding {
  protected ActivityGlobalPurchaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the inflated view is added to root as well as returned.
   */
  public static ActivityGlobalPurchaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_global_purchase, root, attachToRoot);
  }

  /**
   * Binds an existing view, which must come from this layout for the cast to hold.
   */
  public static ActivityGlobalPurchaseBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
