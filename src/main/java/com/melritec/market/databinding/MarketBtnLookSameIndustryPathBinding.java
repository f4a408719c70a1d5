/*
 * Typed handle for market_btn_look_same_industry_path. Both factories go through DataBindingUtil,
 * and the pending-rebind state is inherited from MarketDataBinding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketBtnLookSameIndustryPathBinding extends MarketDataBinding {
  protected MarketBtnLookSameIndustryPathBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root contributes layout params only and the inflated tree remains
   * unattached.
   */
  public static MarketBtnLookSameIndustryPathBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_btn_look_same_industry_path, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException when the view is not from a data-binding layout.
   */
  public static MarketBtnLookSameIndustryPathBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
