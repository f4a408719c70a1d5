/*
 * Typed handle on a single layout resource. inflate builds the view tree and its binding together,
 * and bind attaches to a tree already built from that layout. Both delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDialogSimpleStockPickConditionItemBinding extends MarketDataBinding {
  protected MarketDialogSimpleStockPickConditionItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * DataBindingUtil maps this layout id to its concrete subclass. attachToRoot true adds the
   * result to root, while false leaves it detached.
   */
  public static MarketDialogSimpleStockPickConditionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_dialog_simple_stock_pick_condition_item, root, attachToRoot);
  }

  /**
   * Returns the binding already tagged on the view. A view from another layout gives a different
   * class and fails with ClassCastException.
   */
  public static MarketDialogSimpleStockPickConditionItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
