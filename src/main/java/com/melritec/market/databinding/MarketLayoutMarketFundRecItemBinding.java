/*
 * Abstract binding for the market_layout_market_fund_rec_item layout; callers get instances only
 * through the static factories, which delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketLayoutMarketFundRecItemBinding extends MarketDataBinding {
  protected MarketLayoutMarketFundRecItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the fixed layout resource, attaching it to root only if attachToRoot is true, and
   * casts the result to this type.
   */
  public static MarketLayoutMarketFundRecItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_layout_market_fund_rec_item, root, attachToRoot);
  }

  /**
   * Binds an existing view inflated from this layout.
   */
  public static MarketLayoutMarketFundRecItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
