/*
 * Abstract binding for R.layout.frag_topic_article_new_detail_top_header with no view fields; its
 * static methods delegate to DataBindingUtil and return the result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragTopicArticleNewDetailTopHeaderBinding extends CommentDataBinding {
  protected FragTopicArticleNewDetailTopHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated view to root; false only borrows root's layout params.
   */
  public static FragTopicArticleNewDetailTopHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_topic_article_new_detail_top_header, root, attachToRoot);
  }

  public static FragTopicArticleNewDetailTopHeaderBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
