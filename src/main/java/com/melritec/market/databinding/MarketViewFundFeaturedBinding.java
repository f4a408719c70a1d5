/*
 * Abstract binding for the market_view_fund_featured layout, reached only through static inflate
 * and bind factories that wrap DataBindingUtil and return this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewFundFeaturedBinding extends MarketDataBinding {
  protected MarketViewFundFeaturedBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketViewFundFeaturedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_fund_featured, root, attachToRoot);
  }

  /**
   * Returns the binding already tagged on the view when present, so repeated calls give the same
   * instance.
   */
  public static MarketViewFundFeaturedBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
