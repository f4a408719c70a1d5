/*
 * Entry points for comment_fold_list_dialog_item; DataBindingUtil creates the concrete subclass,
 * which is returned as this type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentFoldListDialogItemBinding extends CommentDataBinding {
  protected CommentFoldListDialogItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A layout bound to a different class fails with ClassCastException on the cast at return.
   */
  public static CommentFoldListDialogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_fold_list_dialog_item, root, attachToRoot);
  }

  /**
   * Returns a binding already tagged on view, else builds one.
   */
  public static CommentFoldListDialogItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
