/*
 * Inflate and bind helpers for comment_fragment_share_list_detail_stock, delegating to
 * DataBindingUtil and returning this abstract type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentFragmentShareListDetailStockBinding extends CommentDataBinding {
  protected CommentFragmentShareListDetailStockBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The cast on return throws ClassCastException if the layout maps to another binding class.
   */
  public static CommentFragmentShareListDetailStockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_fragment_share_list_detail_stock, root, attachToRoot);
  }

  /**
   * Returns a binding already tagged on view, or builds one from its layout.
   */
  public static CommentFragmentShareListDetailStockBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
