/*
 * Offers typed data-binding access to item_stock_invest_portfolio_header; the static inflate and
 * bind methods delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockInvestPortfolioHeaderBinding extends MarketDataBinding {
  protected ItemStockInvestPortfolioHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id decides which generated binding DataBindingUtil returns, and that binding is
   * cast to this type.
   */
  public static ItemStockInvestPortfolioHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_invest_portfolio_header, root, attachToRoot);
  }

  /**
   * Yields the view's existing binding instead of building a second one.
   */
  public static ItemStockInvestPortfolioHeaderBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
