/*
 * Typed binding for R.layout.comment_profile_wear_badge_item_view, reached through its two static
 * factories, which hand construction to DataBindingUtil and the generated subclass.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentProfileWearBadgeItemViewBinding extends CommentDataBinding {
  protected CommentProfileWearBadgeItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout resource is fixed here; callers choose only the parent and whether the new view is
   * attached to it.
   */
  public static CommentProfileWearBadgeItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_profile_wear_badge_item_view, root, attachToRoot);
  }

  public static CommentProfileWearBadgeItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
