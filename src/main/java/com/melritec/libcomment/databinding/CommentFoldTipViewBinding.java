/*
 * Inflate and bind helpers for comment_fold_tip_view, delegating to DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentFoldTipViewBinding extends CommentDataBinding {
  protected CommentFoldTipViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot decides whether root becomes the parent or only supplies layout params.
   */
  public static CommentFoldTipViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_fold_tip_view, root, attachToRoot);
  }

  /**
   * view must belong to this layout; a binding tagged on it is reused.
   */
  public static CommentFoldTipViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
