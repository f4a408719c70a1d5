/*
 * Typed binding for the comment_topic_share_head_longport_view layout. It can inflate the layout
 * or bind to an existing view, and in both cases returns this abstract type while DataBindingUtil
 * provides the concrete subclass.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentTopicShareHeadLongportViewBinding extends CommentDataBinding {
  protected CommentTopicShareHeadLongportViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout; with attachToRoot false, the caller is responsible for placing the
   * returned root view in a parent.
   */
  public static CommentTopicShareHeadLongportViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_topic_share_head_longport_view, root, attachToRoot);
  }

  /**
   * Use this when the view already exists; it wraps rather than inflates.
   */
  public static CommentTopicShareHeadLongportViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
