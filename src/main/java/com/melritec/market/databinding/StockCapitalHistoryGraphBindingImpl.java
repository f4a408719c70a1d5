/*
 * Concrete binding for one inflated root view, created with zero local fields; the root is tagged
 * before invalidateAll is called.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StockCapitalHistoryGraphBindingImpl extends StockCapitalHistoryGraphBinding {
  public StockCapitalHistoryGraphBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
