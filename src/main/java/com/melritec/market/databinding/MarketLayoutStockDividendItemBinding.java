/*
 * Abstract binding for the market_layout_stock_dividend_item layout, with static factories that
 * hand inflation or binding to DataBindingUtil, which returns the concrete binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketLayoutStockDividendItemBinding extends MarketDataBinding {
  protected MarketLayoutStockDividendItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the fixed layout into root, attaching it only when attachToRoot is true, and casts
   * the result to this type.
   */
  public static MarketLayoutStockDividendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_layout_stock_dividend_item, root, attachToRoot);
  }

  /**
   * Binds a view that was already inflated from this layout.
   */
  public static MarketLayoutStockDividendItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
