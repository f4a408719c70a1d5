/*
 * Typed binding for R.layout.comment_profile_badge_dialog_content_normal; inflate and bind
 * delegate to DataBindingUtil, which builds the concrete class through the protected constructor.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentProfileBadgeDialogContentNormalBinding extends CommentDataBinding {
  protected CommentProfileBadgeDialogContentNormalBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static CommentProfileBadgeDialogContentNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_profile_badge_dialog_content_normal, root, attachToRoot);
  }

  /**
   * Reuses a binding already attached to view or creates one; the inferred generic return casts it
   * to this type, so a view from another layout fails at the call.
   */
  public static CommentProfileBadgeDialogContentNormalBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
