/*
 * Abstract binding for the activity_depth_order_detail layout without view fields of its own; both
 * static factories go through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityDepthOrderDetailBinding extends MarketDataBinding {
  protected ActivityDepthOrderDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true the new view is added to root as well as returned.
   */
  public static ActivityDepthOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_depth_order_detail, root, attachToRoot);
  }

  /**
   * Binds an already inflated view; it must come from this layout to pass the generic cast.
   */
  public static ActivityDepthOrderDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
