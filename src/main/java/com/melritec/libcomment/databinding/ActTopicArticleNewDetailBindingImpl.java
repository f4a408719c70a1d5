/*
 * Concrete ActTopicArticleNewDetailBinding that passes zero as localFieldCount, then calls
 * setRootTag on root and invalidateAll.
 */
package com.melritec.libcomment.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActTopicArticleNewDetailBindingImpl extends ActTopicArticleNewDetailBinding {
  public ActTopicArticleNewDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
