/*
 * Abstract binding for market_view_valuation_index_new, whose concrete form takes several roots;
 * instances come only from the DataBindingUtil-backed factories below.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewValuationIndexNewBinding extends MarketDataBinding {
  protected MarketViewValuationIndexNewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The call's generic return is narrowed to this type, so the layout id must map to a subclass of
   * it.
   */
  public static MarketViewValuationIndexNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_valuation_index_new, root, attachToRoot);
  }

  public static MarketViewValuationIndexNewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
