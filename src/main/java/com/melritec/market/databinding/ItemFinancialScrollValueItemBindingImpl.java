/*
 * Concrete binding for item_financial_scroll_value_item, observing no local fields.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFinancialScrollValueItemBindingImpl extends ItemFinancialScrollValueItemBinding {
  public ItemFinancialScrollValueItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Stores this binding on the root so bind finds it.
    setRootTag(root);
    invalidateAll();
  }
}
