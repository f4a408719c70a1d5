/*
 * Abstract binding tied to R.layout.view_topic_stock_k_line. It exposes static inflate and bind
 * factories, both thin wrappers over DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ViewTopicStockKLineBinding extends CommentDataBinding {
  protected ViewTopicStockKLineBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic result is cast to this type on return, so the layout's generated binding must
   * extend it.
   */
  public static ViewTopicStockKLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_topic_stock_k_line, root, attachToRoot);
  }

  /**
   * Returns the existing binding when the view is already bound, instead of creating another.
   */
  public static ViewTopicStockKLineBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
