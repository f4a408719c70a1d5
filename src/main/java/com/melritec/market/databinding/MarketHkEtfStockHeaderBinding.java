/*
 * Binding type for R.layout.market_hk_etf_stock_header, obtained by inflating the layout or by
 * binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketHkEtfStockHeaderBinding extends MarketDataBinding {
  protected MarketHkEtfStockHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is false, root is used only for layout parameters and the view stays detached.
   */
  public static MarketHkEtfStockHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_hk_etf_stock_header, root, attachToRoot);
  }

  /**
   * The result is cast to this type, so passing a view from another binding layout throws
   * ClassCastException.
   */
  public static MarketHkEtfStockHeaderBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
