/*
 * Concrete binding across multiple root views with no observed fields; each root is tagged and a
 * full rebind is requested.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StockNewDetailviewStandInfoBindingImpl extends StockNewDetailviewStandInfoBinding {
  public StockNewDetailviewStandInfoBindingImpl(DataBindingComponent bindingComponent, View[] root) {
    super(bindingComponent, root[0], 0);
    setRootTag(root);
    invalidateAll();
  }
}
