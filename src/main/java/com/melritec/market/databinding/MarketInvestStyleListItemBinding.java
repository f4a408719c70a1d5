/*
 * Binding type for R.layout.market_invest_style_list_item; both static factories rely on
 * DataBindingUtil to produce the concrete binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketInvestStyleListItemBinding extends MarketDataBinding {
  protected MarketInvestStyleListItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the inflated view stays
   * detached.
   */
  public static MarketInvestStyleListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_invest_style_list_item, root, attachToRoot);
  }

  /**
   * The inferred result is cast to this class, so a view from a different binding layout throws
   * ClassCastException.
   */
  public static MarketInvestStyleListItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
