/*
 * Typed access to the industry map layout, either through inflating fresh views or through
 * wrapping a root view that already exists.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentIndustryMapBinding extends MarketDataBinding {
  protected MarketFragmentIndustryMapBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentIndustryMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the view out of root, which only supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_industry_map, root, attachToRoot);
  }

  public static MarketFragmentIndustryMapBinding bind(View view) {
    // The view must be this layout's root; an already tagged binding is reused.
    return DataBindingUtil.bind(view);
  }
}
