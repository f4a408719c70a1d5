/*
 * Typed binding for R.layout.comment_item_badge_row_view whose static factories rely on
 * DataBindingUtil to build the concrete subclass, so the protected constructor is reached only
 * through them.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentItemBadgeRowViewBinding extends CommentDataBinding {
  protected CommentItemBadgeRowViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id is fixed here, so callers supply only the inflater, an optional parent and
   * whether to attach to it.
   */
  public static CommentItemBadgeRowViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_item_badge_row_view, root, attachToRoot);
  }

  public static CommentItemBadgeRowViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
