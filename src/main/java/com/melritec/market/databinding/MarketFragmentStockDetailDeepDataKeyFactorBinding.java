/*
 * Typed access to the stock detail deep data key factor layout: inflate builds views and binding,
 * while bind wraps a root view already inflated elsewhere.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentStockDetailDeepDataKeyFactorBinding extends MarketDataBinding {
  protected MarketFragmentStockDetailDeepDataKeyFactorBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentStockDetailDeepDataKeyFactorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must be non-null since the new view is added to it.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_stock_detail_deep_data_key_factor, root, attachToRoot);
  }

  public static MarketFragmentStockDetailDeepDataKeyFactorBinding bind(View view) {
    // Reuses the binding tagged on this root view when one exists, rather than making a second
    // one.
    return DataBindingUtil.bind(view);
  }
}
