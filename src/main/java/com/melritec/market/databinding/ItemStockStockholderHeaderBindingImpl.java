/*
 * Concrete binding that observes no fields, since the super call passes 0; the constructor tags
 * the root and invalidates everything.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemStockStockholderHeaderBindingImpl extends ItemStockStockholderHeaderBinding {
  public ItemStockStockholderHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The root tag lets DataBindingUtil.getBinding find this binding.
    setRootTag(root);
    invalidateAll();
  }
}
