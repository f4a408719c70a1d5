/*
 * Abstract binding for the market_temperature_chart_marker layout. It offers inflation from a
 * LayoutInflater and binding of an already inflated view, and both results are cast to this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketTemperatureChartMarkerBinding extends MarketDataBinding {
  protected MarketTemperatureChartMarkerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is true the new view is added to root; with false, root may be null and is
   * used only for layout parameters.
   */
  public static MarketTemperatureChartMarkerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_temperature_chart_marker, root, attachToRoot);
  }

  public static MarketTemperatureChartMarkerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
