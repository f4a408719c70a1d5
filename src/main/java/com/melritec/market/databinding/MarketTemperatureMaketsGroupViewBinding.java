package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

/**
 * Abstract binding for the market_temperature_makets_group_view layout. Its static inflate and
 * bind factories hand back the binding class that the data binding library maps to this layout,
 * typed as this class.
 */
public abstract class MarketTemperatureMaketsGroupViewBinding extends MarketDataBinding {
  protected MarketTemperatureMaketsGroupViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false the inflated view stays detached and root, which may be null, only
   * supplies layout parameters.
   */
  public static MarketTemperatureMaketsGroupViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_temperature_makets_group_view, root, attachToRoot);
  }

  public static MarketTemperatureMaketsGroupViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
