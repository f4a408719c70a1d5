/*
 * Abstract binding for R.layout.frag_topic_stock_article with no view fields; both static methods
 * hand creation to DataBindingUtil and return the result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragTopicStockArticleBinding extends CommentDataBinding {
  protected FragTopicStockArticleBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false the view is not added to root, which then only supplies layout params.
   */
  public static FragTopicStockArticleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_topic_stock_article, root, attachToRoot);
  }

  public static FragTopicStockArticleBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
