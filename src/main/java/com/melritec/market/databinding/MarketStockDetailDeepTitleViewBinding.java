/*
 * Typed access to market_stock_detail_deep_title_view: inflate produces both views and binding
 * from the layout id, and bind attaches to views created earlier from that same layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockDetailDeepTitleViewBinding extends MarketDataBinding {
  protected MarketStockDetailDeepTitleViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * DataBindingUtil picks the binding class that matches this layout id; the cast to this return
   * type is implicit.
   */
  public static MarketStockDetailDeepTitleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_deep_title_view, root, attachToRoot);
  }

  public static MarketStockDetailDeepTitleViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
