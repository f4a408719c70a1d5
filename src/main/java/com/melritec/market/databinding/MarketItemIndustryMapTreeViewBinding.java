/*
 * Typed binding for the market_item_industry_map_tree_view layout, with static factories that
 * delegate creation to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemIndustryMapTreeViewBinding extends MarketDataBinding {
  protected MarketItemIndustryMapTreeViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates under root, which still supplies layout parameters when attachToRoot is false.
   */
  public static MarketItemIndustryMapTreeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_industry_map_tree_view, root, attachToRoot);
  }

  /**
   * Binds an existing view from this layout rather than inflating a new one.
   */
  public static MarketItemIndustryMapTreeViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
