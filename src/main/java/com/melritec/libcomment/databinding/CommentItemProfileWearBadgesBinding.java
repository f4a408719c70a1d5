/*
 * Typed binding for R.layout.comment_item_profile_wear_badges; its two factories forward to
 * DataBindingUtil, leaving the protected constructor to the generated concrete class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentItemProfileWearBadgesBinding extends CommentDataBinding {
  protected CommentItemProfileWearBadgesBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot decides whether the new view joins root; the return type drives generic
   * inference, so this needs no explicit cast.
   */
  public static CommentItemProfileWearBadgesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_item_profile_wear_badges, root, attachToRoot);
  }

  public static CommentItemProfileWearBadgesBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
