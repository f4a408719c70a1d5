/*
 * Concrete style-score binding: it registers zero local fields, tags its root view, and
 * invalidates all bindings.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemStockDetailStyleScoreBindingImpl extends ItemStockDetailStyleScoreBinding {
  public ItemStockDetailStyleScoreBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
