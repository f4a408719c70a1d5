/*
 * Typed binding for the comment_topic_artilce_filter_choose layout. Its factories either inflate
 * that layout or attach to an existing view, returning this abstract type while DataBindingUtil
 * supplies the concrete subclass underneath.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentTopicArtilceFilterChooseBinding extends CommentDataBinding {
  protected CommentTopicArtilceFilterChooseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, the caller must add the returned root view to a parent; root then
   * only supplies layout parameters.
   */
  public static CommentTopicArtilceFilterChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_topic_artilce_filter_choose, root, attachToRoot);
  }

  /**
   * Binds a view that was already inflated from this layout, without inflating a new one.
   */
  public static CommentTopicArtilceFilterChooseBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
