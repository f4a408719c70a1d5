/*
 * Concrete binding for item_corporate_action_1, set up fully on construction.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCorporateAction1BindingImpl extends ItemCorporateAction1Binding {
  public ItemCorporateAction1BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Stores this binding on its root so bind can find it.
    setRootTag(root);
    invalidateAll();
  }
}
