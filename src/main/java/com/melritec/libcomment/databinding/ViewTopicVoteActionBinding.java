/*
 * Gives a typed data binding for the view_topic_vote_action layout, through DataBindingUtil.
 * inflate creates the views together with their binding. bind attaches a binding to a root that
 * was inflated elsewhere.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ViewTopicVoteActionBinding extends CommentDataBinding {
  protected ViewTopicVoteActionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned binding's root view itself.
   */
  public static ViewTopicVoteActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_topic_vote_action, root, attachToRoot);
  }

  public static ViewTopicVoteActionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
