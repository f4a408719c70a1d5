/*
 * Typed binding for R.layout.comment_stock_commentator_item; its static factories forward to
 * DataBindingUtil, which creates the concrete subclass.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentStockCommentatorItemBinding extends CommentDataBinding {
  protected CommentStockCommentatorItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot controls whether the inflated view is added to root; the result type is inferred
   * from the method's return, so no cast is needed.
   */
  public static CommentStockCommentatorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_stock_commentator_item, root, attachToRoot);
  }

  public static CommentStockCommentatorItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
