/*
 * Binding type for R.layout.market_hk_etf_stock_item; both static factories go through
 * DataBindingUtil to build the concrete binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketHkEtfStockItemBinding extends MarketDataBinding {
  protected MarketHkEtfStockItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not
   * added.
   */
  public static MarketHkEtfStockItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_hk_etf_stock_item, root, attachToRoot);
  }

  /**
   * The generic result is cast to this class; a view of any other binding layout throws
   * ClassCastException.
   */
  public static MarketHkEtfStockItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
