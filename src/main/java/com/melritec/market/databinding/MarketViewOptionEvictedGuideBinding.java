/*
 * Abstract binding for market_view_option_evicted_guide; inflate builds a fresh view tree and bind
 * wraps an existing one, each through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewOptionEvictedGuideBinding extends MarketDataBinding {
  protected MarketViewOptionEvictedGuideBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketViewOptionEvictedGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_option_evicted_guide, root, attachToRoot);
  }

  /**
   * Returns the binding already tagged on the view if one is present; otherwise it throws
   * IllegalArgumentException when the view is not a binding layout.
   */
  public static MarketViewOptionEvictedGuideBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
