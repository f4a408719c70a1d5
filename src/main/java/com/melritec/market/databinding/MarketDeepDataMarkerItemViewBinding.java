/*
 * Typed handle for market_deep_data_marker_item_view. Its factories delegate to DataBindingUtil,
 * and rebind state is inherited from MarketDataBinding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDeepDataMarkerItemViewBinding extends MarketDataBinding {
  protected MarketDeepDataMarkerItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root is used only for layout params and the tree is returned
   * unattached.
   */
  public static MarketDeepDataMarkerItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_deep_data_marker_item_view, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException for a view not produced from a data-binding layout.
   */
  public static MarketDeepDataMarkerItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
