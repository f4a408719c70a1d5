/*
 * Abstract binding for market_view_stock_detail_ipo_base_info; its subclass is built from several
 * roots, and DataBindingUtil supplies instances through the factories below.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewStockDetailIpoBaseInfoBinding extends MarketDataBinding {
  protected MarketViewStockDetailIpoBaseInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketViewStockDetailIpoBaseInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_stock_detail_ipo_base_info, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException for a view that was not inflated from a data binding layout.
   */
  public static MarketViewStockDetailIpoBaseInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
