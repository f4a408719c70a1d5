/*
 * Concrete FragStockPositionBinding whose constructor passes zero observed fields, stores itself
 * on the root view, then invalidates all bindings.
 */
package com.melritec.libcomment.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragStockPositionBindingImpl extends FragStockPositionBinding {
  public FragStockPositionBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
