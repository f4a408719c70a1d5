/*
 * Binding type for R.layout.market_item_global_heat_map, obtained by inflating the layout or by
 * binding a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemGlobalHeatMapBinding extends MarketDataBinding {
  protected MarketItemGlobalHeatMapBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the view joins root; with false, root only supplies layout parameters.
   */
  public static MarketItemGlobalHeatMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_global_heat_map, root, attachToRoot);
  }

  /**
   * The inferred generic result is cast to this type, so a view from another binding layout throws
   * ClassCastException.
   */
  public static MarketItemGlobalHeatMapBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
