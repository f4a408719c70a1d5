/*
 * Typed binding for the comment_topic_attachments layout, with one factory for fresh inflation and
 * one for an existing view. Both hand back this abstract type while DataBindingUtil builds the
 * concrete instance.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentTopicAttachmentsBinding extends CommentDataBinding {
  protected CommentTopicAttachmentsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout parameters.
   */
  public static CommentTopicAttachmentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_topic_attachments, root, attachToRoot);
  }

  /**
   * Wraps an existing view from this layout instead of inflating a new hierarchy.
   */
  public static CommentTopicAttachmentsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
