/*
 * Typed binding for R.layout.comment_stock_commentator_dialog; inflate and bind both delegate to
 * DataBindingUtil, which builds the concrete class through the protected constructor.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentStockCommentatorDialogBinding extends CommentDataBinding {
  protected CommentStockCommentatorDialogBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static CommentStockCommentatorDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_stock_commentator_dialog, root, attachToRoot);
  }

  /**
   * Reuses the binding already tagged on view or creates one; the inferred generic cast means a
   * view from another layout fails at this call.
   */
  public static CommentStockCommentatorDialogBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
