/*
 * Abstract binding tied to R.layout.item_topic_vote_action. Its two static factories both go
 * through DataBindingUtil: one inflates the layout, the other wraps a view that is already
 * inflated.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ItemTopicVoteActionBinding extends CommentDataBinding {
  protected ItemTopicVoteActionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false the new view is not added to root, and root only supplies layout
   * params.
   */
  public static ItemTopicVoteActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_topic_vote_action, root, attachToRoot);
  }

  /**
   * If the view already carries a binding, that binding is returned instead of a second one being
   * built.
   */
  public static ItemTopicVoteActionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
