/*
 * Concrete binding over one inflated root view: passes zero local fields upward, tags the root,
 * then calls invalidateAll.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class OcrRecognizedResultBindingImpl extends OcrRecognizedResultBinding {
  public OcrRecognizedResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
