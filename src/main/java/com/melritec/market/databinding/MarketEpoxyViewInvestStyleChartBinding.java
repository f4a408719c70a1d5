/*
 * Abstract binding type for a single layout resource. inflate builds views and binding together,
 * while bind attaches to views already inflated from this layout. Both go through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketEpoxyViewInvestStyleChartBinding extends MarketDataBinding {
  protected MarketEpoxyViewInvestStyleChartBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * DataBindingUtil resolves the concrete subclass from this layout id. attachToRoot decides
   * whether the tree joins root.
   */
  public static MarketEpoxyViewInvestStyleChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_epoxy_view_invest_style_chart, root, attachToRoot);
  }

  /**
   * A view from another layout gives a different binding class, so this return fails with
   * ClassCastException.
   */
  public static MarketEpoxyViewInvestStyleChartBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
