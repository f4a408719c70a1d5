/*
 * Typed binding for the popup layout market_stock_revenue_name_pop; inflate creates the popup's
 * views and binding, and bind attaches to popup views that already exist.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockRevenueNamePopBinding extends MarketDataBinding {
  protected MarketStockRevenueNamePopBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, the popup's root view is returned unattached for the caller to show.
   */
  public static MarketStockRevenueNamePopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_revenue_name_pop, root, attachToRoot);
  }

  public static MarketStockRevenueNamePopBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
