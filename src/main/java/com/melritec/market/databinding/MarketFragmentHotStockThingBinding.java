/*
 * Typed access to the hot stock thing layout: inflate creates views plus binding, while bind
 * attaches to views already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentHotStockThingBinding extends MarketDataBinding {
  protected MarketFragmentHotStockThingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentHotStockThingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new view joins root, which then must not be null.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_hot_stock_thing, root, attachToRoot);
  }

  public static MarketFragmentHotStockThingBinding bind(View view) {
    // Returns an existing tagged binding for this root view instead of building another one.
    return DataBindingUtil.bind(view);
  }
}
