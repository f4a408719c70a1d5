/*
 * Concrete binding that watches no observable fields and, once constructed, is tagged on its root
 * view with all bindings marked dirty.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CommonDialogThirdShareLayoutSelfStockCardV2BindingImpl extends CommonDialogThirdShareLayoutSelfStockCardV2Binding {
  public CommonDialogThirdShareLayoutSelfStockCardV2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
