/*
 * Abstract binding for the market_stock_detail_deep_all_data_item_view layout; its static
 * factories get the concrete binding from DataBindingUtil, either by inflating the layout or by
 * binding an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockDetailDeepAllDataItemViewBinding extends MarketDataBinding {
  protected MarketStockDetailDeepAllDataItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root may be null or only supplies layout parameters, and the caller
   * must add the view.
   */
  public static MarketStockDetailDeepAllDataItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_deep_all_data_item_view, root, attachToRoot);
  }

  /**
   * Binds an already inflated view of this layout, cast to this type.
   */
  public static MarketStockDetailDeepAllDataItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
