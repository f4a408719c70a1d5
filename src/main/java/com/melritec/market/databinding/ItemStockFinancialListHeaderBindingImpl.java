/*
 * Constructor for the financial-list header binding: it passes zero local fields, tags the root
 * view, and invalidates all bindings.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemStockFinancialListHeaderBindingImpl extends ItemStockFinancialListHeaderBinding {
  public ItemStockFinancialListHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
