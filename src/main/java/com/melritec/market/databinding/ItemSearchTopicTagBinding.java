/*
 * Typed entry point for the item_search_topic_tag layout. A caller inflates it into a new view or
 * binds an existing view, and DataBindingUtil performs both operations.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemSearchTopicTagBinding extends MarketDataBinding {
  protected ItemSearchTopicTagBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned view itself.
   */
  public static ItemSearchTopicTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_search_topic_tag, root, attachToRoot);
  }

  public static ItemSearchTopicTagBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
