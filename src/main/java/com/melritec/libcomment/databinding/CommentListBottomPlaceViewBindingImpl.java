/*
 * Concrete binding with zero observed fields, created from one root view or from an array of
 * views.
 */
package com.melritec.libcomment.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CommentListBottomPlaceViewBindingImpl extends CommentListBottomPlaceViewBinding {
  public CommentListBottomPlaceViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Uses roots[0] as the root and tags every view in roots; an empty array fails on that index
   * before super returns.
   */
  public CommentListBottomPlaceViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    super(bindingComponent, roots[0], 0);
    setRootTag(roots);
    invalidateAll();
  }
}
