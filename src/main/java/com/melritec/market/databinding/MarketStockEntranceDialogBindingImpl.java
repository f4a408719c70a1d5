/*
 * Concrete binding for the entrance dialog layout with one root view and a field count of zero.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MarketStockEntranceDialogBindingImpl extends MarketStockEntranceDialogBinding {
  public MarketStockEntranceDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The tag links the dialog's root to this binding, and invalidateAll then requests the first
    // rebind.
    setRootTag(root);
    invalidateAll();
  }
}
