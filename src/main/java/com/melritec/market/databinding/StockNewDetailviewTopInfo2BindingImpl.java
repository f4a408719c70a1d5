/*
 * Concrete binding over several root views; the first is its root, every root is tagged, and a
 * rebind is scheduled.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StockNewDetailviewTopInfo2BindingImpl extends StockNewDetailviewTopInfo2Binding {
  public StockNewDetailviewTopInfo2BindingImpl(DataBindingComponent bindingComponent, View[] root) {
    super(bindingComponent, root[0], 0);
    setRootTag(root);
    invalidateAll();
  }
}
