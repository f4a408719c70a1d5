/*
 * Typed access to the stock detail deep data select layout, by inflating fresh views or by binding
 * a root view that already exists.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentStockDetailDeepDataSelectBinding extends MarketDataBinding {
  protected MarketFragmentStockDetailDeepDataSelectBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentStockDetailDeepDataSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only gives layout params and the new view stays detached.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_stock_detail_deep_data_select, root, attachToRoot);
  }

  public static MarketFragmentStockDetailDeepDataSelectBinding bind(View view) {
    // The view must be this layout's root; a binding already tagged there is reused.
    return DataBindingUtil.bind(view);
  }
}
