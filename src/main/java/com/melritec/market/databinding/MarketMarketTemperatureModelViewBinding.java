/*
 * Abstract binding for the market_market_temperature_model_view layout, with static factories that
 * get instances from DataBindingUtil, either by inflating the layout or by binding an existing
 * view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketMarketTemperatureModelViewBinding extends MarketDataBinding {
  protected MarketMarketTemperatureModelViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the fixed layout into root, attaching it only when attachToRoot is true, and casts
   * the result to this type.
   */
  public static MarketMarketTemperatureModelViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_market_temperature_model_view, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static MarketMarketTemperatureModelViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
