/*
 * Typed binding for the comment_activity_share_list_followers layout; inflate and bind both
 * delegate to DataBindingUtil, and it declares no view fields of its own.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentActivityShareListFollowersBinding extends CommentDataBinding {
  protected CommentActivityShareListFollowersBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic result is cast to this type on return, so this layout must map to this binding
   * class or a ClassCastException follows.
   */
  public static CommentActivityShareListFollowersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_activity_share_list_followers, root, attachToRoot);
  }

  public static CommentActivityShareListFollowersBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
