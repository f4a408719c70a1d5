/*
 * Typed binding for activity_supply_detail. Callers reach it by inflating the layout or by binding
 * an already inflated tree, both via DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivitySupplyDetailBinding extends MarketDataBinding {
  /**
   * Forwards the subclass's field count, which is 0.
   */
  protected ActivitySupplyDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, the caller must attach the returned view itself.
   */
  public static ActivitySupplyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_supply_detail, root, attachToRoot);
  }

  /**
   * view should be the layout root; an existing binding on it is handed back.
   */
  public static ActivitySupplyDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
