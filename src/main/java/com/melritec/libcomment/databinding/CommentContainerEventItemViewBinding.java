/*
 * Typed inflate and bind helpers for comment_container_event_item_view, both delegating to
 * DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentContainerEventItemViewBinding extends CommentDataBinding {
  protected CommentContainerEventItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot decides whether root becomes the parent or only supplies layout params; the
   * result is cast to this type.
   */
  public static CommentContainerEventItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_container_event_item_view, root, attachToRoot);
  }

  /**
   * Returns the binding already tagged on view, if any.
   */
  public static CommentContainerEventItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
