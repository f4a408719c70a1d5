/*
 * Entry points for comment_fragment_share_list_detail_comment; DataBindingUtil creates the
 * concrete subclass, which both helpers return as this type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentFragmentShareListDetailCommentBinding extends CommentDataBinding {
  protected CommentFragmentShareListDetailCommentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A mismatched layout makes the cast on return throw ClassCastException; attachToRoot false
   * leaves the view detached.
   */
  public static CommentFragmentShareListDetailCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_fragment_share_list_detail_comment, root, attachToRoot);
  }

  /**
   * Reuses a binding already tagged on view.
   */
  public static CommentFragmentShareListDetailCommentBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
