/*
 * Abstract binding for the act_stock_industry_rank layout without view fields; its two factories
 * hand off to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActStockIndustryRankBinding extends MarketDataBinding {
  protected ActStockIndustryRankBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the inflated view is added to root as well as returned.
   */
  public static ActStockIndustryRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.act_stock_industry_rank, root, attachToRoot);
  }

  /**
   * Binds an existing view, which must come from this layout for the cast to hold.
   */
  public static ActStockIndustryRankBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
