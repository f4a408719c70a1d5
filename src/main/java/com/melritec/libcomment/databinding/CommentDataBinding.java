package com.melritec.libcomment.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What the community module's generated bindings share: a layout with no bound variables, so a
 * rebind only clears the dirty flag.
 */
public abstract class CommentDataBinding extends ViewDataBinding {
  private long mDirtyFlags = -1L;

  protected CommentDataBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
