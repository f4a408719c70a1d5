/*
 * Typed binding for R.layout.comment_profile_badge_new_dialog; its factories forward to
 * DataBindingUtil, which constructs the concrete subclass.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentProfileBadgeNewDialogBinding extends CommentDataBinding {
  protected CommentProfileBadgeNewDialogBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Only the parent and the attach flag vary between callers; the return type is inferred from the
   * declared method result.
   */
  public static CommentProfileBadgeNewDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_profile_badge_new_dialog, root, attachToRoot);
  }

  public static CommentProfileBadgeNewDialogBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
