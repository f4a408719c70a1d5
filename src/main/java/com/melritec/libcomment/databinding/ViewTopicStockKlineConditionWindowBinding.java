/*
 * Gives a typed data binding for the view_topic_stock_kline_condition_window layout. inflate
 * builds the views and their binding in one step, and bind wraps a root that is already inflated.
 * Both hand the work to DataBindingUtil and return the result as this type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ViewTopicStockKlineConditionWindowBinding extends CommentDataBinding {
  protected ViewTopicStockKlineConditionWindowBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ViewTopicStockKlineConditionWindowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_topic_stock_kline_condition_window, root, attachToRoot);
  }

  /**
   * The view must be the root of this layout. DataBindingUtil returns the binding already tagged
   * on that root, or creates one.
   */
  public static ViewTopicStockKlineConditionWindowBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
