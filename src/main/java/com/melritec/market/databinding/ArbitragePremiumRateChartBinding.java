/*
 * Typed binding for arbitrage_premium_rate_chart. inflate builds the view tree from that layout
 * and bind wraps an existing one; both return this type via DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ArbitragePremiumRateChartBinding extends MarketDataBinding {
  /**
   * The observable field count comes from the subclass and is 0 there.
   */
  protected ArbitragePremiumRateChartBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root contributes layout parameters only, so the view stays detached.
   */
  public static ArbitragePremiumRateChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.arbitrage_premium_rate_chart, root, attachToRoot);
  }

  /**
   * If view already has a binding, DataBindingUtil hands back that binding.
   */
  public static ArbitragePremiumRateChartBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
