/*
 * Concrete binding with no observable fields: a zero field count goes to the parent, the root view
 * is tagged, and a full rebind follows.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemOptionStrikeWidthBindingImpl extends ItemOptionStrikeWidthBinding {
  public ItemOptionStrikeWidthBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
