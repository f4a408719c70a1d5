/*
 * Concrete binding for ac_container; it tags the root view and invalidates everything so the first
 * pass binds fully.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AcContainerBindingImpl extends AcContainerBinding {
  public AcContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
