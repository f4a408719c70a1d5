/*
 * Abstract binding for the market_view_global_market_list_index layout, offering static inflate
 * and bind factories that return the binding the data binding library maps to that layout, cast to
 * this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewGlobalMarketListIndexBinding extends MarketDataBinding {
  protected MarketViewGlobalMarketListIndexBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketViewGlobalMarketListIndexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_global_market_list_index, root, attachToRoot);
  }

  /**
   * Returns any binding already tied to the view; otherwise it creates one, and a view from
   * another layout fails the cast.
   */
  public static MarketViewGlobalMarketListIndexBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
