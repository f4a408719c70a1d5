/*
 * Typed entry points for market_stock_investment_financing_activity: inflate produces the screen's
 * views and binding together, and bind attaches to views already inflated from this layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockInvestmentFinancingActivityBinding extends MarketDataBinding {
  protected MarketStockInvestmentFinancingActivityBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot is passed straight to the inflater; when it is false, root only supplies layout
   * parameters.
   */
  public static MarketStockInvestmentFinancingActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_investment_financing_activity, root, attachToRoot);
  }

  public static MarketStockInvestmentFinancingActivityBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
