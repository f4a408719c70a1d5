/*
 * Abstract binding for the market_layout_manual_redemption_fund_deal_sell layout, whose static
 * factories hand the work to DataBindingUtil, either to inflate the layout or to bind an already
 * inflated view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketLayoutManualRedemptionFundDealSellBinding extends MarketDataBinding {
  protected MarketLayoutManualRedemptionFundDealSellBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root may be null or only supplies layout parameters, and the caller
   * must add the view itself.
   */
  public static MarketLayoutManualRedemptionFundDealSellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_layout_manual_redemption_fund_deal_sell, root, attachToRoot);
  }

  /**
   * Wraps an existing view of this layout; the generic result is cast to this type.
   */
  public static MarketLayoutManualRedemptionFundDealSellBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
