/*
 * Abstract binding for market_view_stock_money_flow, reached through the DataBindingUtil-backed
 * inflate and bind helpers.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewStockMoneyFlowBinding extends MarketDataBinding {
  protected MarketViewStockMoneyFlowBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true, the inflated view joins root; when false, root only supplies layout
   * params and the view stays detached.
   */
  public static MarketViewStockMoneyFlowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_stock_money_flow, root, attachToRoot);
  }

  public static MarketViewStockMoneyFlowBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
