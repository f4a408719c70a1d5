/*
 * Typed binding for R.layout.comment_stock_declare_rate_activity_no_join; inflate and bind forward
 * to DataBindingUtil, which constructs the concrete class through the protected constructor.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentStockDeclareRateActivityNoJoinBinding extends CommentDataBinding {
  protected CommentStockDeclareRateActivityNoJoinBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static CommentStockDeclareRateActivityNoJoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_stock_declare_rate_activity_no_join, root, attachToRoot);
  }

  /**
   * Looks up an existing binding on view or creates one; the cast to this type comes from generic
   * inference, so a view of another layout fails here.
   */
  public static CommentStockDeclareRateActivityNoJoinBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
