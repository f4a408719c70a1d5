package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding for the guide popup: passes zero local fields up, tags its root, then
 * invalidates every binding.
 */
public class WindowStockGuidePop1BindingImpl extends WindowStockGuidePop1Binding {
  public WindowStockGuidePop1BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
