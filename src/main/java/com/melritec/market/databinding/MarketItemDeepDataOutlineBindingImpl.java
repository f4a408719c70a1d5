/*
 * Concrete binding for a layout with several root views, declaring zero local fields.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MarketItemDeepDataOutlineBindingImpl extends MarketItemDeepDataOutlineBinding {
  public MarketItemDeepDataOutlineBindingImpl(DataBindingComponent bindingComponent, View[] root) {
    // Only root[0] goes up as the main root; the array needs at least one element.
    super(bindingComponent, root[0], 0);
    // Tags each view in the array.
    setRootTag(root);
    invalidateAll();
  }
}
