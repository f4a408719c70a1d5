/*
 * Typed binding for the comment_activity_share_list_setting layout; inflate and bind both delegate
 * to DataBindingUtil, and it declares no view fields of its own.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentActivityShareListSettingBinding extends CommentDataBinding {
  protected CommentActivityShareListSettingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the inflated view is
   * also added to root before return.
   */
  public static CommentActivityShareListSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_activity_share_list_setting, root, attachToRoot);
  }

  public static CommentActivityShareListSettingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
