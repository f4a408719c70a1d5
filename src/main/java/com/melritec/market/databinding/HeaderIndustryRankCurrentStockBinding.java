/*
 * Gives the header layout for the current stock's industry rank a typed binding, created by
 * inflating the layout or by binding an already inflated view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class HeaderIndustryRankCurrentStockBinding extends MarketDataBinding {
  protected HeaderIndustryRankCurrentStockBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static HeaderIndustryRankCurrentStockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.header_industry_rank_current_stock, root, attachToRoot);
  }

  /**
   * Returns the binding for a view that was already inflated from this layout, which avoids a
   * second inflation.
   */
  public static HeaderIndustryRankCurrentStockBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
