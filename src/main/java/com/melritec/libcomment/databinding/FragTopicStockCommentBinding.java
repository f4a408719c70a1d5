/*
 * Abstract binding for R.layout.frag_topic_stock_comment with no view fields; its static methods
 * defer to DataBindingUtil and return the result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragTopicStockCommentBinding extends CommentDataBinding {
  protected FragTopicStockCommentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the new view under root; false leaves adding it to the caller.
   */
  public static FragTopicStockCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_topic_stock_comment, root, attachToRoot);
  }

  public static FragTopicStockCommentBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
