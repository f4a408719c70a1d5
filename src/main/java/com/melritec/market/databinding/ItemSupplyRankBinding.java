/*
 * Typed binding for item_supply_rank; both static factories delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemSupplyRankBinding extends MarketDataBinding {
  protected ItemSupplyRankBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only lends layout parameters to the inflated view.
   */
  public static ItemSupplyRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_supply_rank, root, attachToRoot);
  }

  /**
   * Returns the binding already attached to the view.
   */
  public static ItemSupplyRankBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
