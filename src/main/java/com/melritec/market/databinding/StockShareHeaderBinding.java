/*
 * Typed entry to the stock_share_header layout: inflate creates a new view tree from it, and bind
 * wraps a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockShareHeaderBinding extends MarketDataBinding {
  protected StockShareHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static StockShareHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The generic result is inferred as this type; with attachToRoot false the parent only lends
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.stock_share_header, root, attachToRoot);
  }

  public static StockShareHeaderBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
