/*
 * Abstract binding for the market_market_temperature_view layout that resolves two TextView
 * children by id in its constructor and exposes them as public final fields, with static factories
 * delegating to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketMarketTemperatureViewBinding extends MarketDataBinding {
  /**
   * Both fields are null if the layout lacks the matching id, since findViewById returns null for
   * a missing view.
   */
  public final TextView tvTemperature;
  public final TextView tvDescription;

  protected MarketMarketTemperatureViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // The lookups search only root's subtree, which is the first root view when built by the
    // concrete subclass.
    tvTemperature = root.findViewById(R.id.tv_temperature);
    tvDescription = root.findViewById(R.id.tv_description);
  }

  /**
   * Adds the inflated layout to root only when attachToRoot is true.
   */
  public static MarketMarketTemperatureViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_market_temperature_view, root, attachToRoot);
  }

  public static MarketMarketTemperatureViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
