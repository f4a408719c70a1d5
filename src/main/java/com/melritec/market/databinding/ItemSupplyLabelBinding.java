/*
 * Typed binding for item_supply_label; both factories delegate to DataBindingUtil, which builds
 * the concrete class.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemSupplyLabelBinding extends MarketDataBinding {
  protected ItemSupplyLabelBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Passing attachToRoot false keeps the inflated view detached from root.
   */
  public static ItemSupplyLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_supply_label, root, attachToRoot);
  }

  /**
   * Returns the binding already tagged on the view, if any.
   */
  public static ItemSupplyLabelBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
