/*
 * Concrete binding over an inflated root view that observes no local fields.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentRelateEtfsBindingImpl extends FragmentRelateEtfsBinding {
  public FragmentRelateEtfsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    // Queues a full rebind so initial values apply.
    invalidateAll();
  }
}
