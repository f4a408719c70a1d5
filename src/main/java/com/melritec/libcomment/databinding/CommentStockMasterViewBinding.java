/*
 * Typed binding for the comment_stock_master_view layout. Callers get one either by inflating the
 * layout or by binding a view that already exists, and both paths return this abstract type while
 * DataBindingUtil builds the concrete instance.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentStockMasterViewBinding extends CommentDataBinding {
  protected CommentStockMasterViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the caller must add the
   * returned binding's root view to a parent itself.
   */
  public static CommentStockMasterViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_stock_master_view, root, attachToRoot);
  }

  /**
   * For a view inflated elsewhere; the result is typed through the generic return, so no cast is
   * needed at the call site.
   */
  public static CommentStockMasterViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
