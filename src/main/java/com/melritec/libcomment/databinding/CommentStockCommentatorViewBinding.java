/*
 * Typed binding for R.layout.comment_stock_commentator_view; inflate and bind rely on
 * DataBindingUtil to construct the concrete class, so the protected constructor is used only
 * there.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentStockCommentatorViewBinding extends CommentDataBinding {
  protected CommentStockCommentatorViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static CommentStockCommentatorViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_stock_commentator_view, root, attachToRoot);
  }

  /**
   * Returns the binding already attached to view if there is one, cast through the inferred return
   * type; a mismatched layout fails at this call.
   */
  public static CommentStockCommentatorViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
