/*
 * Binding type for R.layout.market_industry_map_activity, obtained by inflating the layout or by
 * binding a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketIndustryMapActivityBinding extends MarketDataBinding {
  protected MarketIndustryMapActivityBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root contributes only layout parameters and does not receive the
   * view.
   */
  public static MarketIndustryMapActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_industry_map_activity, root, attachToRoot);
  }

  /**
   * The generic result is cast to this type; a view from another binding layout throws
   * ClassCastException.
   */
  public static MarketIndustryMapActivityBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
