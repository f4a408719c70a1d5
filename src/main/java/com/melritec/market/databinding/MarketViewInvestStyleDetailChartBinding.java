/*
 * Abstract binding for market_view_invest_style_detail_chart; its subclass is built from several
 * roots, and both factories here hand the work to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewInvestStyleDetailChartBinding extends MarketDataBinding {
  protected MarketViewInvestStyleDetailChartBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is true, the inflated views are added to root; otherwise root only provides
   * layout params.
   */
  public static MarketViewInvestStyleDetailChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_invest_style_detail_chart, root, attachToRoot);
  }

  public static MarketViewInvestStyleDetailChartBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
