/*
 * Gives the industry retained profits info layout a typed binding, created either by inflating the
 * layout or by binding an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class IndustryRetainedProfitsInfoBinding extends MarketDataBinding {
  protected IndustryRetainedProfitsInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is true, the inflated view is added to root before the binding is returned;
   * otherwise root only supplies layout parameters.
   */
  public static IndustryRetainedProfitsInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.industry_retained_profits_info, root, attachToRoot);
  }

  public static IndustryRetainedProfitsInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
