/*
 * Concrete binding for one root view: it registers zero observed fields, stores itself as the
 * root's tag so later bind calls find it, then requests a full rebind.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MarketViewDetailNoQuoteCompanyProductBindingImpl extends MarketViewDetailNoQuoteCompanyProductBinding {
  public MarketViewDetailNoQuoteCompanyProductBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
