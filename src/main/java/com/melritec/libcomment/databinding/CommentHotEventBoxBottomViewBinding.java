/*
 * Typed binding for R.layout.comment_hot_event_box_bottom_view; both static factories delegate to
 * DataBindingUtil, which creates the concrete subclass, so callers never reach the protected
 * constructor directly.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentHotEventBoxBottomViewBinding extends CommentDataBinding {
  protected CommentHotEventBoxBottomViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true the inflated view is added to root; the binding type is inferred
   * from the return type, so no cast appears here.
   */
  public static CommentHotEventBoxBottomViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_hot_event_box_bottom_view, root, attachToRoot);
  }

  public static CommentHotEventBoxBottomViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
