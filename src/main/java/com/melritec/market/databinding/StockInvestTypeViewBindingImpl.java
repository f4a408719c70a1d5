/*
 * Multi-root concrete binding with no observed fields; root[0] is its root and every root is
 * tagged before a rebind.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StockInvestTypeViewBindingImpl extends StockInvestTypeViewBinding {
  public StockInvestTypeViewBindingImpl(DataBindingComponent bindingComponent, View[] root) {
    super(bindingComponent, root[0], 0);
    setRootTag(root);
    invalidateAll();
  }
}
