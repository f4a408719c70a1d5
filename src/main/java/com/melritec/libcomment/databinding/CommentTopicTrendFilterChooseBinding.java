/*
 * Typed binding for the comment_topic_trend_filter_choose layout. Callers inflate the layout or
 * bind an existing view through the static factories, always receiving this abstract type while
 * DataBindingUtil constructs the concrete subclass.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentTopicTrendFilterChooseBinding extends CommentDataBinding {
  protected CommentTopicTrendFilterChooseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is true, the inflated view is added to root; otherwise root only provides
   * layout parameters.
   */
  public static CommentTopicTrendFilterChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_topic_trend_filter_choose, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again.
   */
  public static CommentTopicTrendFilterChooseBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
