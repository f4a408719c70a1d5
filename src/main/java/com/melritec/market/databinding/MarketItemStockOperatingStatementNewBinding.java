/*
 * Typed binding for the market_item_stock_operating_statement_new layout; both static factories
 * return whatever concrete binding DataBindingUtil creates.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemStockOperatingStatementNewBinding extends MarketDataBinding {
  protected MarketItemStockOperatingStatementNewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout and attaches it to root only when attachToRoot is true.
   */
  public static MarketItemStockOperatingStatementNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_stock_operating_statement_new, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static MarketItemStockOperatingStatementNewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
