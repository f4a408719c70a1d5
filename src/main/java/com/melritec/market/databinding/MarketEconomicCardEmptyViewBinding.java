/*
 * Abstract binding for one layout, created only through its static factories. These either inflate
 * the layout fresh or bind to views already made from it, via DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketEconomicCardEmptyViewBinding extends MarketDataBinding {
  protected MarketEconomicCardEmptyViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true places the inflated tree inside root. False returns it standalone for the
   * caller to attach.
   */
  public static MarketEconomicCardEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_economic_card_empty_view, root, attachToRoot);
  }

  /**
   * Calling this repeatedly on one root view returns the binding stored in its tag instead of a
   * new one.
   */
  public static MarketEconomicCardEmptyViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
