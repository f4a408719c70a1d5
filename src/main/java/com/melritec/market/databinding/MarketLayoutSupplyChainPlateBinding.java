/*
 * Abstract binding for the market_layout_supply_chain_plate layout; its static factories get
 * instances from DataBindingUtil, either through fresh inflation or by wrapping an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketLayoutSupplyChainPlateBinding extends MarketDataBinding {
  protected MarketLayoutSupplyChainPlateBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root may be null or only provide layout parameters for the new
   * view.
   */
  public static MarketLayoutSupplyChainPlateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_layout_supply_chain_plate, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout and casts the result to this type.
   */
  public static MarketLayoutSupplyChainPlateBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
