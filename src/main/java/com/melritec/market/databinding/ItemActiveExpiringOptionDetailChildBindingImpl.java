/*
 * Concrete binding for item_active_expiring_option_detail_child, observing no local fields.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemActiveExpiringOptionDetailChildBindingImpl extends ItemActiveExpiringOptionDetailChildBinding {
  public ItemActiveExpiringOptionDetailChildBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    // Flags all bindings dirty and requests the first rebind.
    invalidateAll();
  }
}
