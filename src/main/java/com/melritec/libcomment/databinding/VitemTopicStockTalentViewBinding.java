/*
 * Gives a typed data binding for the vitem_topic_stock_talent_view layout. inflate builds the
 * views and binding together, and bind wraps an existing root. Both go through DataBindingUtil, so
 * callers get this type back.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class VitemTopicStockTalentViewBinding extends CommentDataBinding {
  protected VitemTopicStockTalentViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static VitemTopicStockTalentViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.vitem_topic_stock_talent_view, root, attachToRoot);
  }

  public static VitemTopicStockTalentViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
