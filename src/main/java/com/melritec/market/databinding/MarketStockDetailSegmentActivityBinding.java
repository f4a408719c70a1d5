/*
 * Typed binding for the activity layout market_stock_detail_segment_activity; inflate creates the
 * screen's views and binding from the layout id, and bind wraps views already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockDetailSegmentActivityBinding extends MarketDataBinding {
  protected MarketStockDetailSegmentActivityBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Usually called with a null root and attachToRoot false, which leaves the returned root view
   * unattached.
   */
  public static MarketStockDetailSegmentActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_segment_activity, root, attachToRoot);
  }

  public static MarketStockDetailSegmentActivityBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
