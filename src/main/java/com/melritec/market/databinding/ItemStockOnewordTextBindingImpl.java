/*
 * Concrete binding with no observed fields, since the super call passes a count of 0.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemStockOnewordTextBindingImpl extends ItemStockOnewordTextBinding {
  public ItemStockOnewordTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The root tag lets DataBindingUtil.getBinding find this instance later.
    setRootTag(root);
    invalidateAll();
  }
}
