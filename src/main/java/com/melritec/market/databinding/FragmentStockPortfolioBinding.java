/*
 * Gives the portfolio fragment layout a typed binding, built by inflating it or by wrapping an
 * existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentStockPortfolioBinding extends MarketDataBinding {
  protected FragmentStockPortfolioBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates through DataBindingUtil, so the result is this layout's binding rather than a bare
   * view.
   */
  public static FragmentStockPortfolioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_portfolio, root, attachToRoot);
  }

  public static FragmentStockPortfolioBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
