/*
 * Abstract binding for the item_notion_top_news layout; callers obtain instances only through
 * inflate or bind, and both delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemNotionTopNewsBinding extends MarketDataBinding {
  protected ItemNotionTopNewsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters for the new view.
   */
  public static ItemNotionTopNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_notion_top_news, root, attachToRoot);
  }

  public static ItemNotionTopNewsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
