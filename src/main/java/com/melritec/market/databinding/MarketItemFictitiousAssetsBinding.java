/*
 * Binding type for R.layout.market_item_fictitious_assets, obtained by inflating the layout or by
 * binding a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemFictitiousAssetsBinding extends MarketDataBinding {
  protected MarketItemFictitiousAssetsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is false, root contributes only layout parameters and the view stays detached.
   */
  public static MarketItemFictitiousAssetsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_fictitious_assets, root, attachToRoot);
  }

  /**
   * The generic result is cast to this type, so a view from any other binding layout throws
   * ClassCastException.
   */
  public static MarketItemFictitiousAssetsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
