/*
 * Concrete binding built from one root view or several; both paths tag their roots and request a
 * rebind.
 */
package com.melritec.libcomment.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CommentDolphinPostItemViewBindingImpl extends CommentDolphinPostItemViewBinding {
  public CommentDolphinPostItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * roots[0] is the binding root, every element is tagged, and an empty array throws.
   */
  public CommentDolphinPostItemViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    super(bindingComponent, roots[0], 0);
    setRootTag(roots);
    invalidateAll();
  }
}
