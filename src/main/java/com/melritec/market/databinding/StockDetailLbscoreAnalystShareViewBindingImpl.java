/*
 * Concrete binding for a single inflated root view with zero local fields, which tags the root
 * before calling invalidateAll.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StockDetailLbscoreAnalystShareViewBindingImpl extends StockDetailLbscoreAnalystShareViewBinding {
  public StockDetailLbscoreAnalystShareViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
