/*
 * Concrete single-root binding that passes up the root with zero local fields, tags it with
 * setRootTag, then invalidates every binding.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MarketOptionListVestTeachExpandViewBindingImpl extends MarketOptionListVestTeachExpandViewBinding {
  public MarketOptionListVestTeachExpandViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
