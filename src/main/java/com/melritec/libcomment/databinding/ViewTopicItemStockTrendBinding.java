/*
 * Abstract binding for the view_topic_item_stock_trend layout. Both static factories delegate to
 * DataBindingUtil, one inflating the layout and one wrapping an already-inflated view.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ViewTopicItemStockTrendBinding extends CommentDataBinding {
  protected ViewTopicItemStockTrendBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only provides layout
   * params.
   */
  public static ViewTopicItemStockTrendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_topic_item_stock_trend, root, attachToRoot);
  }

  /**
   * The view must be the root of a data-bound layout, otherwise IllegalArgumentException is
   * thrown.
   */
  public static ViewTopicItemStockTrendBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
