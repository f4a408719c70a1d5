/*
 * Abstract binding for market_view_stock_filter_hot_strategy; both static factories delegate to
 * DataBindingUtil, which maps the layout to its generated subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewStockFilterHotStrategyBinding extends MarketDataBinding {
  protected MarketViewStockFilterHotStrategyBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true, the new view becomes a child of root; with false, root only provides
   * layout params.
   */
  public static MarketViewStockFilterHotStrategyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_stock_filter_hot_strategy, root, attachToRoot);
  }

  public static MarketViewStockFilterHotStrategyBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
