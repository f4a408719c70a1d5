/*
 * Inflate and bind helpers for comment_fragment_like_users, both thin calls into DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentFragmentLikeUsersBinding extends CommentDataBinding {
  protected CommentFragmentLikeUsersBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is true the view joins root; otherwise root only supplies layout params.
   */
  public static CommentFragmentLikeUsersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_fragment_like_users, root, attachToRoot);
  }

  /**
   * Returns a binding already tagged on view when there is one.
   */
  public static CommentFragmentLikeUsersBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
