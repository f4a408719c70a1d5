/*
 * Typed binding for the activity layout market_stock_supply_chain_detail_activity; inflate builds
 * the screen's views and binding from the layout id, and bind wraps views already inflated from
 * that layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockSupplyChainDetailActivityBinding extends MarketDataBinding {
  protected MarketStockSupplyChainDetailActivityBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Usually called with a null root and attachToRoot false, so the returned root view is
   * unattached until the caller places it.
   */
  public static MarketStockSupplyChainDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_supply_chain_detail_activity, root, attachToRoot);
  }

  public static MarketStockSupplyChainDetailActivityBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
