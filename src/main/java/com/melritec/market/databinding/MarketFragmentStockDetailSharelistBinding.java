/*
 * Typed access to the stock detail share list layout: inflate creates views and binding, while
 * bind wraps a root view already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentStockDetailSharelistBinding extends MarketDataBinding {
  protected MarketFragmentStockDetailSharelistBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentStockDetailSharelistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new view joins root, which therefore must not be null.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_stock_detail_sharelist, root, attachToRoot);
  }

  public static MarketFragmentStockDetailSharelistBinding bind(View view) {
    // The view must be this layout's root; an existing tagged binding is reused.
    return DataBindingUtil.bind(view);
  }
}
