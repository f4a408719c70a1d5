/*
 * Abstract binding type for the item_search_news layout, whose static factories delegate to
 * DataBindingUtil and return the concrete binding subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemSearchNewsBinding extends MarketDataBinding {
  protected ItemSearchNewsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root supplies only layout parameters and the caller must add the
   * returned root view to a parent itself.
   */
  public static ItemSearchNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_search_news, root, attachToRoot);
  }

  public static ItemSearchNewsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
