/*
 * Concrete binding for the options change big order layout, with zero local fields.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MarketFragmentOptionsChangeBigOrderBindingImpl extends MarketFragmentOptionsChangeBigOrderBinding {
  public MarketFragmentOptionsChangeBigOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Tags the root so view lookups find this binding, then invalidates everything for the first
    // bind.
    setRootTag(root);
    invalidateAll();
  }
}
