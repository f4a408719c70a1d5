/*
 * Concrete binding for a single root view, with zero locally observed fields.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MarketChartTimeChoosePopwindowItemBindingImpl extends MarketChartTimeChoosePopwindowItemBinding {
  public MarketChartTimeChoosePopwindowItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    // Dirty flag set to 1 and a rebind requested. hasPendingBindings is true until executeBindings
    // clears it.
    invalidateAll();
  }
}
