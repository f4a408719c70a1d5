/*
 * Shareholder item binding for a layout whose top-level views arrive as an array.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MarketStockDetailShareholderItemViewBindingImpl extends MarketStockDetailShareholderItemViewBinding {
  public MarketStockDetailShareholderItemViewBindingImpl(DataBindingComponent bindingComponent, View[] root) {
    // The first view becomes the binding root, and the whole array is tagged so each top-level
    // view leads back to this binding.
    super(bindingComponent, root[0], 0);
    setRootTag(root);
    invalidateAll();
  }
}
