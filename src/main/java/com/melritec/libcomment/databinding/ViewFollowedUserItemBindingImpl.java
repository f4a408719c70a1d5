/*
 * Concrete subclass whose constructor forwards the root with zero local fields, tags it, then
 * calls invalidateAll.
 */
package com.melritec.libcomment.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewFollowedUserItemBindingImpl extends ViewFollowedUserItemBinding {
  public ViewFollowedUserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
