/*
 * Typed binding for the market_item_industry_map layout; both factories go through DataBindingUtil
 * and return the concrete binding it creates.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemIndustryMapBinding extends MarketDataBinding {
  protected MarketItemIndustryMapBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout and attaches it to root only when attachToRoot is true.
   */
  public static MarketItemIndustryMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_industry_map, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating anew.
   */
  public static MarketItemIndustryMapBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
