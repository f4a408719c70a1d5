/*
 * Typed binding for item_supply_custom; inflate and bind both delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemSupplyCustomBinding extends MarketDataBinding {
  protected ItemSupplyCustomBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, the view is returned unattached and root only provides layout
   * parameters.
   */
  public static ItemSupplyCustomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_supply_custom, root, attachToRoot);
  }

  /**
   * Reuses any binding already stored on the view.
   */
  public static ItemSupplyCustomBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
