/*
 * Typed entry to the supply_atlas_list_item layout: inflate builds a new list row, and bind wraps
 * a row view that already exists.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class SupplyAtlasListItemBinding extends MarketDataBinding {
  protected SupplyAtlasListItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static SupplyAtlasListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The layout resource is fixed here, so callers choose only the parent and whether inflation
    // attaches to it.
    return DataBindingUtil.inflate(inflater, R.layout.supply_atlas_list_item, root, attachToRoot);
  }

  public static SupplyAtlasListItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
