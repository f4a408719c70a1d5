package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketMarketTemperatureDetailViewBinding extends MarketDataBinding {
  protected MarketMarketTemperatureDetailViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketMarketTemperatureDetailViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_market_temperature_detail_view, root, attachToRoot);
  }

  public static MarketMarketTemperatureDetailViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
