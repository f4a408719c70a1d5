/*
 * Abstract binding for R.layout.frg_topic_stock_view with no view fields; both static methods hand
 * creation to DataBindingUtil and return the result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FrgTopicStockViewBinding extends CommentDataBinding {
  protected FrgTopicStockViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout params.
   */
  public static FrgTopicStockViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frg_topic_stock_view, root, attachToRoot);
  }

  public static FrgTopicStockViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
