/*
 * Concrete binding for one root: the constructor registers zero observed fields, stores itself as
 * the root's tag, and invalidates every expression to force a first refresh.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MarketViewGlobalMarketIndexMapBindingImpl extends MarketViewGlobalMarketIndexMapBinding {
  public MarketViewGlobalMarketIndexMapBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
