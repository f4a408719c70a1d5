/*
 * Typed binding for the activity layout market_stock_detail_summary_activity; inflate builds the
 * screen's views and binding, and bind wraps views that were already inflated from that layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockDetailSummaryActivityBinding extends MarketDataBinding {
  protected MarketStockDetailSummaryActivityBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, the root view comes back unattached and the caller must add it.
   */
  public static MarketStockDetailSummaryActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_summary_activity, root, attachToRoot);
  }

  public static MarketStockDetailSummaryActivityBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
