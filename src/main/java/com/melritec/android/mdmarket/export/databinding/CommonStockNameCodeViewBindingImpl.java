/*
 * Concrete name-code binding built from one root view or from an array of roots, whose first
 * element becomes the binding's root, so the array must not be empty. Each constructor tags its
 * roots for later lookup and requests a first rebind.
 */
package com.melritec.android.mdmarket.export.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CommonStockNameCodeViewBindingImpl extends CommonStockNameCodeViewBinding {
  public CommonStockNameCodeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }

  public CommonStockNameCodeViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    super(bindingComponent, roots[0], 0);
    setRootTag(roots);
    invalidateAll();
  }
}
