/*
 * Inflate and bind helpers for comment_dolphin_tag_view, both delegating to DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentDolphinTagViewBinding extends CommentDataBinding {
  protected CommentDolphinTagViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout params.
   */
  public static CommentDolphinTagViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_dolphin_tag_view, root, attachToRoot);
  }

  /**
   * Returns the binding already tagged on view when present.
   */
  public static CommentDolphinTagViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
