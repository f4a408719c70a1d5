/*
 * Abstract binding for the market_layout_stock_deepdata_chart layout, whose static factories
 * obtain instances from DataBindingUtil by inflating the layout or by binding an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketLayoutStockDeepdataChartBinding extends MarketDataBinding {
  protected MarketLayoutStockDeepdataChartBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true; otherwise root may be
   * null.
   */
  public static MarketLayoutStockDeepdataChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_layout_stock_deepdata_chart, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout; the result is cast to this type.
   */
  public static MarketLayoutStockDeepdataChartBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
