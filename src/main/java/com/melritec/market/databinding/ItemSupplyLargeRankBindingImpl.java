/*
 * Concrete binding with zero observed fields; it tags its root and then schedules a rebind.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSupplyLargeRankBindingImpl extends ItemSupplyLargeRankBinding {
  public ItemSupplyLargeRankBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The tag links the root view back to this binding.
    setRootTag(root);
    invalidateAll();
  }
}
