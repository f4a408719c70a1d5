/*
 * Concrete binding for a single root view, tracking no observable fields, so the superclass
 * receives 0.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MarketActivityOptionsChangeDetailVolumeBindingImpl extends MarketActivityOptionsChangeDetailVolumeBinding {
  public MarketActivityOptionsChangeDetailVolumeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, and executeBindings merely clears the flag.
    invalidateAll();
  }
}
