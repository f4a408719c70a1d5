/*
 * Concrete binding for the ETF layout with zero local fields.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MarketFragmentEtfBindingImpl extends MarketFragmentEtfBinding {
  public MarketFragmentEtfBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The root tag comes before invalidateAll so the view can find this binding.
    setRootTag(root);
    invalidateAll();
  }
}
