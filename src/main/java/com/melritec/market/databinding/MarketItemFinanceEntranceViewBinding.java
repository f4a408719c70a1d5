/*
 * Binding type for R.layout.market_item_finance_entrance_view, created either by inflating a new
 * view tree or by binding an existing one.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemFinanceEntranceViewBinding extends MarketDataBinding {
  protected MarketItemFinanceEntranceViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and does not receive the
   * inflated view.
   */
  public static MarketItemFinanceEntranceViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_finance_entrance_view, root, attachToRoot);
  }

  /**
   * The inferred generic result is cast to this type, so a view from another binding layout throws
   * ClassCastException.
   */
  public static MarketItemFinanceEntranceViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
