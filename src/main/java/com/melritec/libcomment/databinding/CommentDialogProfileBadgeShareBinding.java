/*
 * Typed factories for the comment_dialog_profile_badge_share layout, each a thin DataBindingUtil
 * call cast to this type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentDialogProfileBadgeShareBinding extends CommentDataBinding {
  protected CommentDialogProfileBadgeShareBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is true the new view joins root; otherwise root only supplies layout params.
   */
  public static CommentDialogProfileBadgeShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_dialog_profile_badge_share, root, attachToRoot);
  }

  /**
   * Reuses a binding already tagged on view.
   */
  public static CommentDialogProfileBadgeShareBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
