/*
 * Concrete binding over one root view, with no observable fields to track.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MarketItemIndustryMapTreeViewBindingImpl extends MarketItemIndustryMapTreeViewBinding {
  public MarketItemIndustryMapTreeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Tagging follows super so the root is tagged by the finished binding.
    setRootTag(root);
    invalidateAll();
  }
}
