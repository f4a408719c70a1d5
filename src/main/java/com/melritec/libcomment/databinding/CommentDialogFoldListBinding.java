/*
 * Inflate and bind helpers for comment_dialog_fold_list, delegating to DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentDialogFoldListBinding extends CommentDataBinding {
  protected CommentDialogFoldListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The result is cast to this type on return; attachToRoot false leaves the view detached from
   * root.
   */
  public static CommentDialogFoldListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_dialog_fold_list, root, attachToRoot);
  }

  /**
   * Returns any binding already tagged on view.
   */
  public static CommentDialogFoldListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
