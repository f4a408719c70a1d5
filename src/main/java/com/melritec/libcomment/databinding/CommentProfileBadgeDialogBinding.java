/*
 * Typed binding for R.layout.comment_profile_badge_dialog; both factories use DataBindingUtil, so
 * the protected constructor is reached only through the generated subclass.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentProfileBadgeDialogBinding extends CommentDataBinding {
  protected CommentProfileBadgeDialogBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root supplies only layout parameters and the caller must add the
   * returned root view itself.
   */
  public static CommentProfileBadgeDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_profile_badge_dialog, root, attachToRoot);
  }

  public static CommentProfileBadgeDialogBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
