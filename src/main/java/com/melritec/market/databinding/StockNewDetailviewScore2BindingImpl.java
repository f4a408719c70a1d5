/*
 * Concrete binding spread over multiple root views: root[0] is its root, each root is tagged and
 * all bindings are invalidated.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StockNewDetailviewScore2BindingImpl extends StockNewDetailviewScore2Binding {
  public StockNewDetailviewScore2BindingImpl(DataBindingComponent bindingComponent, View[] root) {
    super(bindingComponent, root[0], 0);
    setRootTag(root);
    invalidateAll();
  }
}
