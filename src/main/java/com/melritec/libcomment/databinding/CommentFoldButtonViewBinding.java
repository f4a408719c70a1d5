/*
 * Typed factories for comment_fold_button_view, each a thin DataBindingUtil call cast to this
 * class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentFoldButtonViewBinding extends CommentDataBinding {
  protected CommentFoldButtonViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root lends only layout params and the view stays detached.
   */
  public static CommentFoldButtonViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_fold_button_view, root, attachToRoot);
  }

  /**
   * Reuses a binding already tagged on view.
   */
  public static CommentFoldButtonViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
