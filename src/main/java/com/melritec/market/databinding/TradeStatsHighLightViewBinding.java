/*
 * Typed entry to the trade_stats_high_light_view layout: inflate creates its views from the
 * resource, and bind wraps views already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class TradeStatsHighLightViewBinding extends MarketDataBinding {
  protected TradeStatsHighLightViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static TradeStatsHighLightViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The generic result is inferred as this type; with attachToRoot true the inflated views join
    // root straight away.
    return DataBindingUtil.inflate(inflater, R.layout.trade_stats_high_light_view, root, attachToRoot);
  }

  public static TradeStatsHighLightViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
