/*
 * Concrete binding over an inflated root, with zero observed local fields.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentIndustryStockBindingImpl extends FragmentIndustryStockBinding {
  public FragmentIndustryStockBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Tags root so the binding can be found from it.
    setRootTag(root);
    invalidateAll();
  }
}
