/*
 * Typed binding for activity_star_supply. inflate creates the view tree from that layout, and bind
 * attaches this type to a tree that already exists.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityStarSupplyBinding extends MarketDataBinding {
  /**
   * The observable field count comes from below, and the Impl sends 0.
   */
  protected ActivityStarSupplyBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true, the inflated layout is appended to root.
   */
  public static ActivityStarSupplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_star_supply, root, attachToRoot);
  }

  /**
   * view should be this layout's root; a binding already on it is reused.
   */
  public static ActivityStarSupplyBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
