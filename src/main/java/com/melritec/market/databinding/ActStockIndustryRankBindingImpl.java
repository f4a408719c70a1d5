/*
 * Concrete ActStockIndustryRankBinding: passes the root up with zero local fields, sets the root
 * tag, then calls invalidateAll.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActStockIndustryRankBindingImpl extends ActStockIndustryRankBinding {
  public ActStockIndustryRankBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
