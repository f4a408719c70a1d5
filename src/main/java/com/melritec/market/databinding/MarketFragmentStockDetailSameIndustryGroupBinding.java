/*
 * Typed access to the stock detail same industry group layout, by inflating it here or by wrapping
 * a root view that was inflated elsewhere.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentStockDetailSameIndustryGroupBinding extends MarketDataBinding {
  protected MarketFragmentStockDetailSameIndustryGroupBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentStockDetailSameIndustryGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the new view detached, with root used only for layout params.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_stock_detail_same_industry_group, root, attachToRoot);
  }

  public static MarketFragmentStockDetailSameIndustryGroupBinding bind(View view) {
    // Returns the binding already tagged on this root view instead of building another one.
    return DataBindingUtil.bind(view);
  }
}
