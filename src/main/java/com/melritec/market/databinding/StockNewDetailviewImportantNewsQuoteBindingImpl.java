/*
 * Multi-root concrete binding that observes no fields; every root view is tagged with it, the
 * first becomes its root and a rebind is scheduled.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StockNewDetailviewImportantNewsQuoteBindingImpl extends StockNewDetailviewImportantNewsQuoteBinding {
  public StockNewDetailviewImportantNewsQuoteBindingImpl(DataBindingComponent bindingComponent, View[] root) {
    super(bindingComponent, root[0], 0);
    setRootTag(root);
    invalidateAll();
  }
}
