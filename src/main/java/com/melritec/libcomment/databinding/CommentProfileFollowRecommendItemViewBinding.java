/*
 * Typed binding for R.layout.comment_profile_follow_recommend_item_view; inflate and bind both
 * delegate to DataBindingUtil, which creates the concrete class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentProfileFollowRecommendItemViewBinding extends CommentDataBinding {
  protected CommentProfileFollowRecommendItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static CommentProfileFollowRecommendItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_profile_follow_recommend_item_view, root, attachToRoot);
  }

  /**
   * Looks up or creates the binding for view; the cast to this type comes from generic inference,
   * so a mismatched view fails here instead of later.
   */
  public static CommentProfileFollowRecommendItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
