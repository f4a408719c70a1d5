/*
 * Abstract binding for R.layout.item_topic_stock_mini_avatar with no view fields; both static
 * methods delegate to DataBindingUtil and return the result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ItemTopicStockMiniAvatarBinding extends CommentDataBinding {
  protected ItemTopicStockMiniAvatarBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the new view to root; false leaves it unattached, with root giving
   * layout params only.
   */
  public static ItemTopicStockMiniAvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_topic_stock_mini_avatar, root, attachToRoot);
  }

  public static ItemTopicStockMiniAvatarBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
