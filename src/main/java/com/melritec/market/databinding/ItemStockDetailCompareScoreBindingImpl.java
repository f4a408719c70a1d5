/*
 * Concrete compare-score binding: it uses zero local fields, sets this binding as the root tag,
 * and invalidates everything.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemStockDetailCompareScoreBindingImpl extends ItemStockDetailCompareScoreBinding {
  public ItemStockDetailCompareScoreBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
