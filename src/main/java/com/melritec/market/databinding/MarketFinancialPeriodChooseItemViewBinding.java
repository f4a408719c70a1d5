/*
 * Typed entry point for one layout without view fields. Both static factories defer to
 * DataBindingUtil, which maps the layout id to the concrete subclass and returns it as this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFinancialPeriodChooseItemViewBinding extends MarketDataBinding {
  protected MarketFinancialPeriodChooseItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Passing null root with attachToRoot false yields a detached tree, which the caller must add to
   * a parent.
   */
  public static MarketFinancialPeriodChooseItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_financial_period_choose_item_view, root, attachToRoot);
  }

  /**
   * An untagged view makes DataBindingUtil throw IllegalArgumentException. A tagged view returns
   * its existing binding.
   */
  public static MarketFinancialPeriodChooseItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
