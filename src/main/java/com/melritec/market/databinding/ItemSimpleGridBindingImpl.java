/*
 * Concrete grid-item binding: it uses zero local fields, sets the root tag, and invalidates all
 * bindings.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSimpleGridBindingImpl extends ItemSimpleGridBinding {
  public ItemSimpleGridBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
