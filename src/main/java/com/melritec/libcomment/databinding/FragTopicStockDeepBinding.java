/*
 * Abstract binding for R.layout.frag_topic_stock_deep with no view fields; creation is delegated
 * to DataBindingUtil, which returns the binding typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragTopicStockDeepBinding extends CommentDataBinding {
  protected FragTopicStockDeepBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragTopicStockDeepBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_topic_stock_deep, root, attachToRoot);
  }

  /**
   * Reuses a binding already attached to the given view instead of creating another one.
   */
  public static FragTopicStockDeepBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
