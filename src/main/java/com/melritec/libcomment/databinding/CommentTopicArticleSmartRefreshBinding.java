/*
 * Typed binding for the comment_topic_article_smart_refresh layout, reached through two static
 * factories. One inflates a fresh hierarchy and the other wraps an existing view; DataBindingUtil
 * creates the concrete subclass in both cases, so callers only see this type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentTopicArticleSmartRefreshBinding extends CommentDataBinding {
  protected CommentTopicArticleSmartRefreshBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates comment_topic_article_smart_refresh; if attachToRoot is true, the new view joins
   * root, otherwise root only shapes its layout parameters.
   */
  public static CommentTopicArticleSmartRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_topic_article_smart_refresh, root, attachToRoot);
  }

  /**
   * Wraps a view that was already inflated from this layout rather than creating a new one.
   */
  public static CommentTopicArticleSmartRefreshBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
