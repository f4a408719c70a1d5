/*
 * Abstract binding for the market_view_chart_time_choose layout. Instances come only from the
 * inflate factory or the bind factory, both of which go through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewChartTimeChooseBinding extends MarketDataBinding {
  protected MarketViewChartTimeChooseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id is fixed here, so the binding the library creates is always the one mapped to
   * this layout.
   */
  public static MarketViewChartTimeChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_chart_time_choose, root, attachToRoot);
  }

  public static MarketViewChartTimeChooseBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
