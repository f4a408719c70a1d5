/*
 * Concrete binding spread over several root views: every root is tagged with it, the first acts as
 * root, and a full rebind is queued.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StockNewDetailviewCompanyOneWordBindingImpl extends StockNewDetailviewCompanyOneWordBinding {
  public StockNewDetailviewCompanyOneWordBindingImpl(DataBindingComponent bindingComponent, View[] root) {
    super(bindingComponent, root[0], 0);
    setRootTag(root);
    invalidateAll();
  }
}
