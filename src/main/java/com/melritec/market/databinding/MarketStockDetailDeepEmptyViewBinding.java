/*
 * Binds market_stock_detail_deep_empty_view to a typed class: inflate builds the views and the
 * binding from the layout id, and bind reuses views that were already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockDetailDeepEmptyViewBinding extends MarketDataBinding {
  protected MarketStockDetailDeepEmptyViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot is passed straight to the inflater; when it is false, root only supplies layout
   * parameters and the caller must add the view.
   */
  public static MarketStockDetailDeepEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_deep_empty_view, root, attachToRoot);
  }

  public static MarketStockDetailDeepEmptyViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
