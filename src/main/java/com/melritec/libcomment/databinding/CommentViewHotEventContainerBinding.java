/*
 * Typed binding for the comment_view_hot_event_container layout. It exposes one factory that
 * inflates the layout and one that wraps an existing view, with DataBindingUtil creating the
 * concrete subclass behind this abstract type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentViewHotEventContainerBinding extends CommentDataBinding {
  protected CommentViewHotEventContainerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or root is used only for its
   * layout parameters.
   */
  public static CommentViewHotEventContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_view_hot_event_container, root, attachToRoot);
  }

  /**
   * Wraps an existing view from this layout instead of inflating it.
   */
  public static CommentViewHotEventContainerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
