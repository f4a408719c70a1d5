/*
 * Concrete binding for the filter-choose layout over a single root, with zero observable fields;
 * it tags the root, then requests a full bind.
 */
package com.melritec.libcomment.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CommentTopicArtilceFilterChooseBindingImpl extends CommentTopicArtilceFilterChooseBinding {
  public CommentTopicArtilceFilterChooseBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
