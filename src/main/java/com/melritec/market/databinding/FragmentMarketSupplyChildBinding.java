/*
 * Abstract binding for R.layout.fragment_market_supply_child that adds no view fields beyond its
 * static factories.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentMarketSupplyChildBinding extends MarketDataBinding {
  protected FragmentMarketSupplyChildBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Attaches the inflated view to root only when attachToRoot is true; the result is cast to this
   * type.
   */
  public static FragmentMarketSupplyChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_market_supply_child, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentMarketSupplyChildBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
