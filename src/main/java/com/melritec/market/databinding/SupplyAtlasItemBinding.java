/*
 * Typed entry to the supply_atlas_item layout: inflate creates the item's view tree, and bind
 * wraps a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class SupplyAtlasItemBinding extends MarketDataBinding {
  protected SupplyAtlasItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static SupplyAtlasItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent supplies only layout parameters, so the caller adds the
    // view itself, as an adapter does.
    return DataBindingUtil.inflate(inflater, R.layout.supply_atlas_item, root, attachToRoot);
  }

  public static SupplyAtlasItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
