/*
 * Concrete binding that tracks no fields; the constructor tags the root and then invalidates every
 * binding expression.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemStockRelatedConcept2BindingImpl extends ItemStockRelatedConcept2Binding {
  public ItemStockRelatedConcept2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The tag links the root view back to this instance.
    setRootTag(root);
    invalidateAll();
  }
}
