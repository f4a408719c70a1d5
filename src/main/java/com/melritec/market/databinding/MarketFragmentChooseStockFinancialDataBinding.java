/*
 * Typed access to the choose stock financial data layout, either by inflating it here or by
 * binding a view that was inflated elsewhere.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentChooseStockFinancialDataBinding extends MarketDataBinding {
  protected MarketFragmentChooseStockFinancialDataBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentChooseStockFinancialDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must be non-null and the new view is added to it.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_choose_stock_financial_data, root, attachToRoot);
  }

  public static MarketFragmentChooseStockFinancialDataBinding bind(View view) {
    // Reuses a binding already tagged on this root view, otherwise creates one; the view must come
    // from this layout.
    return DataBindingUtil.bind(view);
  }
}
