/*
 * Typed binding for R.layout.comment_stock_declare_rate_activity_result_join; its two static
 * factories hand construction to DataBindingUtil, so the protected constructor runs only inside
 * the generated concrete class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentStockDeclareRateActivityResultJoinBinding extends CommentDataBinding {
  protected CommentStockDeclareRateActivityResultJoinBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Only the parent and the attach flag vary between callers; the layout id is fixed, and the
   * return type is inferred without a cast.
   */
  public static CommentStockDeclareRateActivityResultJoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_stock_declare_rate_activity_result_join, root, attachToRoot);
  }

  public static CommentStockDeclareRateActivityResultJoinBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
