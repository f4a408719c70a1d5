/*
 * Typed binding for item_stock_portfolio; the inflate and bind factories both delegate to
 * DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockPortfolioBinding extends MarketDataBinding {
  protected ItemStockPortfolioBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id selects the generated binding, and that binding is cast to this type.
   */
  public static ItemStockPortfolioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_portfolio, root, attachToRoot);
  }

  /**
   * Returns the view's existing binding when it already has one.
   */
  public static ItemStockPortfolioBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
