/*
 * Gives a typed data binding for the view_topic_vote layout. inflate creates the views and the
 * binding together, and bind attaches to an existing root. Both go through DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ViewTopicVoteBinding extends CommentDataBinding {
  protected ViewTopicVoteBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ViewTopicVoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_topic_vote, root, attachToRoot);
  }

  public static ViewTopicVoteBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
