/*
 * Multi-root concrete binding with no observed fields; it tags every root, uses the first as its
 * root and schedules a rebind.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StockNewDetailviewScore3BindingImpl extends StockNewDetailviewScore3Binding {
  public StockNewDetailviewScore3BindingImpl(DataBindingComponent bindingComponent, View[] root) {
    super(bindingComponent, root[0], 0);
    setRootTag(root);
    invalidateAll();
  }
}
