/*
 * Typed binding for activity_supply_filter_result. inflate builds the view tree from that layout
 * and bind wraps an existing one; both return this type through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivitySupplyFilterResultBinding extends MarketDataBinding {
  /**
   * The observable field count comes from the subclass, which uses 0.
   */
  protected ActivitySupplyFilterResultBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true, the result is added under root; when it is false, root only lends
   * layout parameters.
   */
  public static ActivitySupplyFilterResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_supply_filter_result, root, attachToRoot);
  }

  /**
   * A view that already carries a binding returns that same binding.
   */
  public static ActivitySupplyFilterResultBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
