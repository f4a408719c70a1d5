/*
 * Entry points for the industry_stock_dividend_info layout; both return a binding tied to the
 * layout's root view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class IndustryStockDividendInfoBinding extends MarketDataBinding {
  /**
   * Subclasses pass how many observable local fields they track; the Impl passes 0.
   */
  protected IndustryStockDividendInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static IndustryStockDividendInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.industry_stock_dividend_info, root, attachToRoot);
  }

  /**
   * The view must be this layout's root for the inferred cast to hold.
   */
  public static IndustryStockDividendInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
