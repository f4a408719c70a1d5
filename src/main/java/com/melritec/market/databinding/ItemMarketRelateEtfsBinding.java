/*
 * Binding for the item_market_relate_etfs layout, created by inflating that layout or by wrapping
 * a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemMarketRelateEtfsBinding extends MarketDataBinding {
  protected ItemMarketRelateEtfsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id is fixed, so callers choose only the parent and whether the view is attached at
   * once.
   */
  public static ItemMarketRelateEtfsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_market_relate_etfs, root, attachToRoot);
  }

  public static ItemMarketRelateEtfsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
