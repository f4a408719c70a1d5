/*
 * Gives the industry net profit margin info layout a typed binding, created by inflating it or by
 * binding an already inflated view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class IndustryNetProfitMarginInfoBinding extends MarketDataBinding {
  protected IndustryNetProfitMarginInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static IndustryNetProfitMarginInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.industry_net_profit_margin_info, root, attachToRoot);
  }

  /**
   * Returns the binding for a view that was already inflated from this layout, which avoids a
   * second inflation.
   */
  public static IndustryNetProfitMarginInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
