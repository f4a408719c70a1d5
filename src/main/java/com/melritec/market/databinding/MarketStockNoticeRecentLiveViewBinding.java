/*
 * Typed binding for market_stock_notice_recent_live_view; inflate builds its views and binding
 * from the layout id, and bind wraps views previously inflated from that layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockNoticeRecentLiveViewBinding extends MarketDataBinding {
  protected MarketStockNoticeRecentLiveViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketStockNoticeRecentLiveViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_notice_recent_live_view, root, attachToRoot);
  }

  /**
   * The binding class is inferred from this return type, so views from any other layout fail the
   * implicit cast.
   */
  public static MarketStockNoticeRecentLiveViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
