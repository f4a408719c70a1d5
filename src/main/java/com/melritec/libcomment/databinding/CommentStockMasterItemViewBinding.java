/*
 * Typed binding for R.layout.comment_stock_master_item_view, created only through its static
 * factories, which delegate to DataBindingUtil to build the concrete subclass.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentStockMasterItemViewBinding extends CommentDataBinding {
  protected CommentStockMasterItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true the inflated view joins root; the binding type is inferred from the
   * declared return, so no explicit cast is written.
   */
  public static CommentStockMasterItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_stock_master_item_view, root, attachToRoot);
  }

  public static CommentStockMasterItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
