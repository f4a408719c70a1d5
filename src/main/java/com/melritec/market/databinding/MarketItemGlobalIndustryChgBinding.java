/*
 * Binding type for R.layout.market_item_global_industry_chg; its two static factories hand all
 * construction to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemGlobalIndustryChgBinding extends MarketDataBinding {
  protected MarketItemGlobalIndustryChgBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view stays
   * detached.
   */
  public static MarketItemGlobalIndustryChgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_global_industry_chg, root, attachToRoot);
  }

  /**
   * The inferred result is cast to this class, so a view inflated from another binding layout
   * throws ClassCastException.
   */
  public static MarketItemGlobalIndustryChgBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
