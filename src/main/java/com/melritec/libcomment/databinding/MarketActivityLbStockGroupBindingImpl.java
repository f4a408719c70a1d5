/*
 * Concrete subclass whose constructor forwards the root with zero local fields, sets the root tag,
 * and then calls invalidateAll.
 */
package com.melritec.libcomment.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MarketActivityLbStockGroupBindingImpl extends MarketActivityLbStockGroupBinding {
  public MarketActivityLbStockGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
