/*
 * Gives the industry leverage info layout a typed binding, built by inflating it or by binding an
 * existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class IndustryLeverageInfoBinding extends MarketDataBinding {
  protected IndustryLeverageInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates through DataBindingUtil, so the caller gets the typed binding rather than a bare
   * view.
   */
  public static IndustryLeverageInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.industry_leverage_info, root, attachToRoot);
  }

  public static IndustryLeverageInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
