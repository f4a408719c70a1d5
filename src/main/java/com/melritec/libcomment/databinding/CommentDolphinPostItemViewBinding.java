/*
 * Entry points for comment_dolphin_post_item_view; DataBindingUtil creates the concrete subclass
 * and both helpers return this type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentDolphinPostItemViewBinding extends CommentDataBinding {
  protected CommentDolphinPostItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The cast on return throws ClassCastException when the layout resolves to a different binding
   * class.
   */
  public static CommentDolphinPostItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_dolphin_post_item_view, root, attachToRoot);
  }

  /**
   * view must come from this layout; an existing tagged binding is reused.
   */
  public static CommentDolphinPostItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
