/*
 * Typed binding for R.layout.comment_hot_event_box_header_view; inflate and bind hand the work to
 * DataBindingUtil, which creates the concrete class through the protected constructor.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentHotEventBoxHeaderViewBinding extends CommentDataBinding {
  protected CommentHotEventBoxHeaderViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static CommentHotEventBoxHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_hot_event_box_header_view, root, attachToRoot);
  }

  /**
   * Returns the binding already attached to view if one exists; the result is cast to this type
   * through the inferred generic, so a view from another layout fails at this call.
   */
  public static CommentHotEventBoxHeaderViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
