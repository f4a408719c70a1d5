/*
 * Typed binding for market_stock_detail_segment_view; inflate produces the views and binding, and
 * bind wraps existing views built from this layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockDetailSegmentViewBinding extends MarketDataBinding {
  protected MarketStockDetailSegmentViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * DataBindingUtil selects the binding class registered for this layout id and returns it as this
   * type.
   */
  public static MarketStockDetailSegmentViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_segment_view, root, attachToRoot);
  }

  public static MarketStockDetailSegmentViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
