/*
 * Concrete binding for the talent item layout. It has no observable fields, tags its root, and
 * starts fully invalidated.
 */
package com.melritec.libcomment.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class VitemTopicStockTalentViewBindingImpl extends VitemTopicStockTalentViewBinding {
  public VitemTopicStockTalentViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
