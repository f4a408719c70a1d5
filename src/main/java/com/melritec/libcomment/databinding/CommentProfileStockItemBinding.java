/*
 * Typed binding for R.layout.comment_profile_stock_item; inflate and bind forward to
 * DataBindingUtil, which creates the concrete subclass.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentProfileStockItemBinding extends CommentDataBinding {
  protected CommentProfileStockItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static CommentProfileStockItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_profile_stock_item, root, attachToRoot);
  }

  /**
   * Gives back the binding already attached to view when one exists; otherwise creates it, cast
   * through the inferred return type.
   */
  public static CommentProfileStockItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
