/*
 * Gives the industry net profit growth rate info layout a typed binding, obtained by inflating the
 * layout or by binding a view that is already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class IndustryNetProfitGrowthRateInfoBinding extends MarketDataBinding {
  protected IndustryNetProfitGrowthRateInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root only lends its layout parameters and the view remains
   * detached.
   */
  public static IndustryNetProfitGrowthRateInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.industry_net_profit_growth_rate_info, root, attachToRoot);
  }

  public static IndustryNetProfitGrowthRateInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
