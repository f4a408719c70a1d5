/*
 * Typed binding for the comment_view_history_activity layout. Both factories return this abstract
 * type, one by inflating the layout and one by wrapping an existing view, while DataBindingUtil
 * builds the concrete instance.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentViewHistoryActivityBinding extends CommentDataBinding {
  protected CommentViewHistoryActivityBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned root view
   * still has to be attached by the caller.
   */
  public static CommentViewHistoryActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_view_history_activity, root, attachToRoot);
  }

  /**
   * For an already inflated view of this layout; no new hierarchy is created.
   */
  public static CommentViewHistoryActivityBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
