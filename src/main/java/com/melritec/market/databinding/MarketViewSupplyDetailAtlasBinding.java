/*
 * Abstract binding for market_view_supply_detail_atlas; inflate creates a view tree and bind wraps
 * one, each delegating to DataBindingUtil and narrowing its generic result.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewSupplyDetailAtlasBinding extends MarketDataBinding {
  protected MarketViewSupplyDetailAtlasBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated view under root; false leaves it detached, using root only
   * for layout params.
   */
  public static MarketViewSupplyDetailAtlasBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_supply_detail_atlas, root, attachToRoot);
  }

  public static MarketViewSupplyDetailAtlasBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
