/*
 * Abstract binding for market_view_live_trading_important_view, created through its static inflate
 * and bind helpers, which rely on DataBindingUtil's layout-to-binding mapping.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewLiveTradingImportantViewBinding extends MarketDataBinding {
  protected MarketViewLiveTradingImportantViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketViewLiveTradingImportantViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_live_trading_important_view, root, attachToRoot);
  }

  /**
   * Reuses any binding already attached to the view instead of creating a second one.
   */
  public static MarketViewLiveTradingImportantViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
