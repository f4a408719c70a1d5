/*
 * Concrete binding over one root view, tracking no observable fields.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MarketItemOptionsListDetailBindingImpl extends MarketItemOptionsListDetailBinding {
  public MarketItemOptionsListDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The root is tagged after super, then a full rebind is scheduled.
    setRootTag(root);
    invalidateAll();
  }
}
