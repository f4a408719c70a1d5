/*
 * Concrete binding for this layout with no observed fields; it tags its root and then invalidates
 * every binding expression.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemStockInvestPortfolioHeaderBindingImpl extends ItemStockInvestPortfolioHeaderBinding {
  public ItemStockInvestPortfolioHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The root tag is what DataBindingUtil.getBinding reads back.
    setRootTag(root);
    invalidateAll();
  }
}
