/*
 * Abstract binding for the market_stock_detail_capital layout, with static factories that hand
 * creation to DataBindingUtil, either by inflating the layout or by binding an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockDetailCapitalBinding extends MarketDataBinding {
  protected MarketStockDetailCapitalBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the fixed layout, adding it to root only when attachToRoot is true, and casts the
   * result to this type.
   */
  public static MarketStockDetailCapitalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_capital, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static MarketStockDetailCapitalBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
