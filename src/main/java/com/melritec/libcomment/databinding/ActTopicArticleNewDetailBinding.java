/*
 * Typed binding for the act_topic_article_new_detail layout; inflate and bind both delegate to
 * DataBindingUtil, and it declares no view fields of its own.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ActTopicArticleNewDetailBinding extends CommentDataBinding {
  protected ActTopicArticleNewDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the inflated view is
   * also added to root.
   */
  public static ActTopicArticleNewDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.act_topic_article_new_detail, root, attachToRoot);
  }

  public static ActTopicArticleNewDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
