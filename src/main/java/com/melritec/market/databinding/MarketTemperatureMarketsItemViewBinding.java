/*
 * Abstract binding for the market_temperature_markets_item_view layout. Callers get instances only
 * through the static inflate and bind factories, which delegate to DataBindingUtil and cast the
 * result.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketTemperatureMarketsItemViewBinding extends MarketDataBinding {
  protected MarketTemperatureMarketsItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketTemperatureMarketsItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_temperature_markets_item_view, root, attachToRoot);
  }

  /**
   * A view that already carries a binding gets that same instance back; a view from a different
   * layout fails the cast here.
   */
  public static MarketTemperatureMarketsItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
