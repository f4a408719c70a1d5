/*
 * Constructor passes zero local fields, tags root with this binding, and then invalidates all
 * bindings.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSearchUserBindingImpl extends ItemSearchUserBinding {
  public ItemSearchUserBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
