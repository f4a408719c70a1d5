/*
 * Abstract binding for the market_activity_all_hot_stock_group layout. Both static factories
 * delegate to DataBindingUtil, one inflating the layout fresh and one attaching to a view the
 * caller already has.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class MarketActivityAllHotStockGroupBinding extends CommentDataBinding {
  protected MarketActivityAllHotStockGroupBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true, the inflated view is added to root before the binding is returned.
   */
  public static MarketActivityAllHotStockGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_all_hot_stock_group, root, attachToRoot);
  }

  /**
   * A view that is not the root of a data-bound layout makes DataBindingUtil throw
   * IllegalArgumentException.
   */
  public static MarketActivityAllHotStockGroupBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
