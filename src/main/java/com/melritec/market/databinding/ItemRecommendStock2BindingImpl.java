/*
 * Concrete binding for this layout that tracks no fields; the root view is tagged with this
 * binding, then a complete rebind is requested.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemRecommendStock2BindingImpl extends ItemRecommendStock2Binding {
  public ItemRecommendStock2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
