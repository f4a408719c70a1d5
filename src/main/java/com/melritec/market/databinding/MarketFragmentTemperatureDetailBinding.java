/*
 * Typed access to the temperature detail layout, by inflating fresh views or by binding a root
 * view that was inflated elsewhere.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentTemperatureDetailBinding extends MarketDataBinding {
  protected MarketFragmentTemperatureDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentTemperatureDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view stays out of it.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_temperature_detail, root, attachToRoot);
  }

  public static MarketFragmentTemperatureDetailBinding bind(View view) {
    // Reuses a binding already tagged on this root view rather than creating a second one.
    return DataBindingUtil.bind(view);
  }
}
