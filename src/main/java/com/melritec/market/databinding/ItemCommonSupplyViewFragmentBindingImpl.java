/*
 * Concrete binding for item_common_supply_view_fragment, finished entirely in its constructor.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCommonSupplyViewFragmentBindingImpl extends ItemCommonSupplyViewFragmentBinding {
  public ItemCommonSupplyViewFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Links the root view back to this binding.
    setRootTag(root);
    invalidateAll();
  }
}
