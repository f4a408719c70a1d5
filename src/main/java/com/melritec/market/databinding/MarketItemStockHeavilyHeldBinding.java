/*
 * Typed binding for the market_item_stock_heavily_held layout; both static factories delegate to
 * DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemStockHeavilyHeldBinding extends MarketDataBinding {
  protected MarketItemStockHeavilyHeldBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates under root, which still supplies layout parameters when attachToRoot is false.
   */
  public static MarketItemStockHeavilyHeldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_stock_heavily_held, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static MarketItemStockHeavilyHeldBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
