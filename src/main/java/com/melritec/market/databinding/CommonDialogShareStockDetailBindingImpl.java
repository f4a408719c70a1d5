/*
 * Share stock detail binding that observes no fields, so it passes 0.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CommonDialogShareStockDetailBindingImpl extends CommonDialogShareStockDetailBinding {
  public CommonDialogShareStockDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The root tag enables lookup from the view, and invalidateAll queues the first full bind.
    setRootTag(root);
    invalidateAll();
  }
}
