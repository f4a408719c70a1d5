/*
 * Abstract binding for the item_option_strategy_result layout; inflate produces a new view tree
 * with its binding, while bind attaches a binding to an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemOptionStrategyResultBinding extends MarketDataBinding {
  protected ItemOptionStrategyResultBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemOptionStrategyResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_option_strategy_result, root, attachToRoot);
  }

  /**
   * The argument should be the root view of this layout; the library's generic return value is
   * cast to this binding type when the method returns.
   */
  public static ItemOptionStrategyResultBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
