/*
 * Abstract binding for the market_view_global_market_industry layout. Callers obtain it by
 * inflating that layout or binding an existing view through the static factories, which return
 * this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewGlobalMarketIndustryBinding extends MarketDataBinding {
  protected MarketViewGlobalMarketIndustryBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketViewGlobalMarketIndustryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_global_market_industry, root, attachToRoot);
  }

  /**
   * Looks for a binding already attached to the view before creating one; a view from a different
   * layout fails the cast.
   */
  public static MarketViewGlobalMarketIndustryBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
