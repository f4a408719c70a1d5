/*
 * Binding type for R.layout.market_invest_style_stock_list_item, created either by inflating a new
 * view tree or by binding an existing one.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketInvestStyleStockListItemBinding extends MarketDataBinding {
  protected MarketInvestStyleStockListItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is true the view is added to root; otherwise root only supplies layout
   * parameters.
   */
  public static MarketInvestStyleStockListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_invest_style_stock_list_item, root, attachToRoot);
  }

  /**
   * The generic result is cast to this type, so passing a view from another binding layout throws
   * ClassCastException.
   */
  public static MarketInvestStyleStockListItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
