/*
 * Binding for the item_market_hot_plate layout, obtained by inflating that layout or by wrapping a
 * view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemMarketHotPlateBinding extends MarketDataBinding {
  protected ItemMarketHotPlateBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the view joins root at once; with false, root only provides layout
   * params.
   */
  public static ItemMarketHotPlateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_market_hot_plate, root, attachToRoot);
  }

  public static ItemMarketHotPlateBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
