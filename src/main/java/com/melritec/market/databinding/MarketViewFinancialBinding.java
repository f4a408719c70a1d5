/*
 * Abstract binding for the market_view_financial layout, exposing static inflate and bind
 * factories that both delegate to DataBindingUtil and return this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewFinancialBinding extends MarketDataBinding {
  protected MarketViewFinancialBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketViewFinancialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_financial, root, attachToRoot);
  }

  /**
   * Reuses an existing binding on the view; a view from a different layout fails the cast to this
   * type.
   */
  public static MarketViewFinancialBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
