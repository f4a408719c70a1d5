/*
 * Typed entry point to the stock_lb_style_share_content layout, with no view fields of its own;
 * callers inflate the layout here or bind an existing view from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockLbStyleShareContentBinding extends MarketDataBinding {
  protected StockLbStyleShareContentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or root only supplies its
   * layout parameters.
   */
  public static StockLbStyleShareContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_lb_style_share_content, root, attachToRoot);
  }

  public static StockLbStyleShareContentBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
