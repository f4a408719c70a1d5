/*
 * Typed binding for the comment_activity_profile_medal layout; inflate and bind both delegate to
 * DataBindingUtil, and it declares no view fields of its own.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentActivityProfileMedalBinding extends CommentDataBinding {
  protected CommentActivityProfileMedalBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the inflated view is
   * also added to root.
   */
  public static CommentActivityProfileMedalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_activity_profile_medal, root, attachToRoot);
  }

  public static CommentActivityProfileMedalBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
