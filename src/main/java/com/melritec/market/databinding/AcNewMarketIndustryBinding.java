/*
 * Abstract binding for the ac_new_market_industry layout with no view fields; its static factories
 * delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class AcNewMarketIndustryBinding extends MarketDataBinding {
  protected AcNewMarketIndustryBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates through DataBindingUtil, and with attachToRoot true also adds the new view to root.
   */
  public static AcNewMarketIndustryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ac_new_market_industry, root, attachToRoot);
  }

  /**
   * The view must come from this layout, because the generic result is cast to this type.
   */
  public static AcNewMarketIndustryBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
