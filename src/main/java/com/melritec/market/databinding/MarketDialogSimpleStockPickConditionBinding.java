/*
 * Abstract binding for one layout with no view fields of its own. The static inflate and bind
 * factories create or recover the concrete subclass through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDialogSimpleStockPickConditionBinding extends MarketDataBinding {
  protected MarketDialogSimpleStockPickConditionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false and a null root, inflation returns a detached tree that the caller
   * places itself.
   */
  public static MarketDialogSimpleStockPickConditionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_dialog_simple_stock_pick_condition, root, attachToRoot);
  }

  /**
   * Repeated calls on the same root return the binding kept in its tag. An untagged view throws
   * IllegalArgumentException.
   */
  public static MarketDialogSimpleStockPickConditionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
