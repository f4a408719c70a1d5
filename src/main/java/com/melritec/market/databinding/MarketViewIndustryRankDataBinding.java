/*
 * Abstract binding for market_view_industry_rank_data; callers obtain it through inflate for a
 * fresh view tree or through bind for one already inflated from that layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewIndustryRankDataBinding extends MarketDataBinding {
  protected MarketViewIndustryRankDataBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketViewIndustryRankDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_industry_rank_data, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException if the view did not come from a binding layout.
   */
  public static MarketViewIndustryRankDataBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
