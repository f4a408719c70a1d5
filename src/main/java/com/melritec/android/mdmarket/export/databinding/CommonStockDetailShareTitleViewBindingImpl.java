/*
 * Concrete share title binding: it tags the root so that bind can find it, then marks itself dirty
 * to request a first rebind.
 */
package com.melritec.android.mdmarket.export.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CommonStockDetailShareTitleViewBindingImpl extends CommonStockDetailShareTitleViewBinding {
  public CommonStockDetailShareTitleViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
